/*
 * Gson fills the private fields from JSON keys with the same names, so renaming a field changes
 * which key it reads, and a missing key leaves the field null. The getters only read, and nothing
 * sets a field after parsing.
 */
package com.bravonia.annuseducation.response;

/** A behaviour record, or a student (ID no, name and class only), from the server. */
public class BehaviourSearchList_Table implements java.io.Serializable {
  private String idNo;
  private String studentName;
  private String classDiv;
  private String behaviourTypeTitle;
  private String behaviourDate;
  private String behaviourTitle;
  private String behaviourRemark;

  public String getIdNo() {
    return idNo;
  }

  public String getStudentName() {
    return studentName;
  }

  public String getClassDiv() {
    return classDiv;
  }

  public String getBehaviourTypeTitle() {
    return behaviourTypeTitle;
  }

  public String getBehaviourDate() {
    return behaviourDate;
  }

  public String getBehaviourTitle() {
    return behaviourTitle;
  }

  public String getBehaviourRemark() {
    return behaviourRemark;
  }
}
