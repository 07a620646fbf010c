/*
 * One task as Gson fills it, by field name, from the "tasks" reply: its title, assigner and
 * assignee.
 */
package com.bravonia.annuseducation.response;

public class AssignedTaskList_Table {
  private String title;
  private String assignedBy;
  private String assignedTo;

  public String getTitle() {
    return title;
  }

  public String getAssignedBy() {
    return assignedBy;
  }

  public String getAssignedTo() {
    return assignedTo;
  }
}
