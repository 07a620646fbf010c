/*
 * Shows one behaviour record read-only. The caller hands a BehaviourSearchList_Table to
 * setArguments. onCreateView inflates the detail layout, binds seven text views through
 * ButterKnife and copies the record's fields into them. onDestroyView then releases the binding.
 */
package com.bravonia.annuseducation.Fragments.createBehavior;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravonia.annuseducation.R;
import com.bravonia.annuseducation.response.BehaviourSearchList_Table;

public class CreateBehaviourDetailFragment extends Fragment {
  /**
   * The bound fields are package-visible because the CreateBehaviourDetailFragment_ViewBinding
   * class in this package assigns them directly.
   */
  @BindView(R.id.actvIdNo)
  AppCompatTextView actvIdNo;
  @BindView(R.id.actvStudentName)
  AppCompatTextView actvStudentName;
  @BindView(R.id.actvClass)
  AppCompatTextView actvClass;
  @BindView(R.id.actvType)
  AppCompatTextView actvType;
  @BindView(R.id.actvDate)
  AppCompatTextView actvDate;
  @BindView(R.id.actvTitle)
  AppCompatTextView actvTitle;
  @BindView(R.id.actvRemark)
  AppCompatTextView actvRemark;
  BehaviourSearchList_Table behaviourBean;
  /**
   * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView.
   */
  Unbinder unbinder;

  /** This overloads the Bundle version, and keeps the bean there for a recreated fragment. */
  public void setArguments(BehaviourSearchList_Table behaviourBean) {
    this.behaviourBean = behaviourBean;
    Bundle arguments = new Bundle();
    arguments.putSerializable("behaviourBean", behaviourBean);
    setArguments(arguments);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate
        (R.layout.fragment_create_behaviour_detail, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The bean is reread from the arguments Bundle on each view creation, since the Bundle
    // survives recreation. setArguments must have been called first, because getArguments() is
    // dereferenced without a null check.
    behaviourBean = (BehaviourSearchList_Table) getArguments().getSerializable("behaviourBean");
    actvIdNo.setText(behaviourBean.getIdNo());
    actvStudentName.setText(behaviourBean.getStudentName());
    actvClass.setText(behaviourBean.getClassDiv());
    actvType.setText(behaviourBean.getBehaviourTypeTitle());
    actvDate.setText(behaviourBean.getBehaviourDate());
    actvTitle.setText(behaviourBean.getBehaviourTitle());
    actvRemark.setText(behaviourBean.getBehaviourRemark());
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the seven text view fields; calling unbind again on the same binding throws.
    unbinder.unbind();
  }
}
