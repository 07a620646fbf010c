/*
 * Lists the behaviour records that "behaviours/search" returns for a search text, starting with an
 * empty text when the view is built. An overlay menu, toggled by the floating button, offers a
 * search dialog that reloads the list and also opens the add form. Tapping a row opens that record
 * in the detail screen. Both screens go on the back stack, so Back rebuilds this view and loads
 * the list again.
 */
package com.bravonia.annuseducation.Fragments.createBehavior;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravonia.annuseducation.Api;
import com.bravonia.annuseducation.MainActivity;
import com.bravonia.annuseducation.R;
import com.bravonia.annuseducation.RowAdapter;
import com.bravonia.annuseducation.response.BehaviourSearchList_Table;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The behaviour records; its menu searches them or opens the add form, a tap opens one. */
public class CreateBehaviorListFragment extends Fragment {
  @BindView(R.id.llNoDataFound)
  LinearLayout llNoDataFound;
  @BindView(R.id.rvBehaviourList)
  RecyclerView rvBehaviourList;
  @BindView(R.id.llBlure)
  LinearLayout llBlure;
  @BindView(R.id.llMenuMain)
  LinearLayout llMenuMain;
  @BindView(R.id.llAddBehaviour)
  LinearLayout llAddBehaviour;
  @BindView(R.id.llSearch)
  LinearLayout llSearch;
  @BindView(R.id.fabMenu)
  FloatingActionButton fabMenu;
  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_create_behavior_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    load("");
    return view;
  }

  void load(String text) {
    Api.call(this, "behaviours/search", new TypeToken<List<BehaviourSearchList_Table>>() {}.getType(),
        (List<BehaviourSearchList_Table> behaviours) -> {
          // A search with no match shows the label, and the adapter below is replaced with an
          // empty one.
          llNoDataFound.setVisibility(behaviours.isEmpty() ? View.VISIBLE : View.GONE);
          List<String[]> rows = new ArrayList<>();
          for (BehaviourSearchList_Table b : behaviours) {
            // Each row shows the ID no and student name over the title and date, with each pair
            // joined by two spaces.
            rows.add(new String[] {b.getIdNo() + "  " + b.getStudentName(),
                b.getBehaviourTitle() + "  " + b.getBehaviourDate()});
          }
          rvBehaviourList.setAdapter(new RowAdapter(rows, row -> {
            CreateBehaviourDetailFragment detail = new CreateBehaviourDetailFragment();
            // The listener receives the row view. Its adapter position indexes the behaviours list
            // this lambda captured, so a tap resolves against the reply that built this adapter.
            detail.setArguments(behaviours.get(rvBehaviourList.getChildAdapterPosition(row)));
            ((MainActivity) getActivity()).show(detail, true);
          }));
        }, "search", text);
  }

  void onMenuClicked(View view) {
    llBlure.setVisibility(llBlure.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  void onBlureClicked(View view) {
    llBlure.setVisibility(View.GONE);
  }

  void onSearchClicked(View view) {
    llBlure.setVisibility(View.GONE);
    EditText text = new EditText(getContext());
    // The text is trimmed but not required, so a blank search runs again with an empty text.
    new AlertDialog.Builder(getContext()).setTitle(R.string.search).setView(text)
        .setPositiveButton(R.string.search, (dialog, which) -> load(MainActivity.text(text)))
        .show();
  }

  /**
   * Pushed on the back stack, so the add form's popBackStack after saving returns here and the
   * rebuilt view reloads.
   */
  void onCreateBehaviourClicked(View view) {
    ((MainActivity) getActivity()).show(new CreateBehaviourAddFragment(), true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
