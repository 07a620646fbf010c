/*
 * Fetches the user's tasks in one state from "tasks" and fills two lists: tasks assigned to the
 * user and tasks the user assigned. A floating button toggles an overlay menu. Picking a state
 * reloads the lists with that state. Adding a task posts to "task/add" and then reloads the
 * current state, so state is the only data these steps share.
 */
package com.bravonia.annuseducation.Fragments.assignTask;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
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
import com.bravonia.annuseducation.response.AssignedTaskList_Table;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The user's tasks in one state, assigned to and by them; its menu picks the state or adds one. */
public class AssignedTaskListFragment extends Fragment {
  @BindView(R.id.rvToMe)
  RecyclerView rvToMe;
  @BindView(R.id.actvNoRecordForToMe)
  AppCompatTextView actvNoRecordForToMe;
  @BindView(R.id.rvByMe)
  RecyclerView rvByMe;
  @BindView(R.id.actvNoRecordIAssigned)
  AppCompatTextView actvNoRecordIAssigned;
  @BindView(R.id.llMenuMain)
  LinearLayout llMenuMain;
  @BindView(R.id.llPending)
  LinearLayout llPending;
  @BindView(R.id.llCompleted)
  LinearLayout llCompleted;
  @BindView(R.id.llClosed)
  LinearLayout llClosed;
  @BindView(R.id.llAddTask)
  LinearLayout llAddTask;
  @BindView(R.id.fabCreateTask)
  FloatingActionButton fabCreateTask;
  @BindView(R.id.llBlure)
  LinearLayout llBlure;
  Unbinder unbinder;
  /**
   * The last state requested; load stores it so that a reload after adding a task keeps the same
   * filter.
   */
  String state = "Pending";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_assigned_task_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    load(state);
    return view;
  }

  void load(String state) {
    this.state = state;
    // Hiding the overlay here closes the menu whichever state item was tapped.
    llBlure.setVisibility(View.GONE);
    Api.call(this, "tasks", new TypeToken<Map<String, List<AssignedTaskList_Table>>>() {}.getType(),
        (Map<String, List<AssignedTaskList_Table>> tasks) -> {
          // The reply maps "toMe" and "byMe" to task lists, and each key fills its own list and
          // empty label.
          show(rvToMe, actvNoRecordForToMe, tasks.get("toMe"), true);
          show(rvByMe, actvNoRecordIAssigned, tasks.get("byMe"), false);
        }, "user", getString(R.string.user_id), "state", state);
  }

  /**
   * Each row is the task title over the other party: the assigner for tasks given to the user, and
   * the assignee for tasks the user gave. Rows get no tap listener.
   */
  void show(RecyclerView list, View noRecord, List<AssignedTaskList_Table> tasks, boolean toMe) {
    noRecord.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    List<String[]> rows = new ArrayList<>();
    for (AssignedTaskList_Table task : tasks) {
      rows.add(new String[] {task.getTitle(), toMe ? task.getAssignedBy() : task.getAssignedTo()});
    }
    list.setAdapter(new RowAdapter(rows, null));
  }

  void onCreateTaskClicked(View view) {
    // Toggles rather than opens, so a second tap on the button closes the menu.
    llBlure.setVisibility(llBlure.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  void onBlureClicked(View view) {
    llBlure.setVisibility(View.GONE);
  }

  void onPendingClicked(View view) {
    load("Pending");
  }

  void onCompletedClicked(View view) {
    load("Completed");
  }

  void onClosedClicked(View view) {
    load("Closed");
  }

  void onAddTaskClicked(View view) {
    llBlure.setVisibility(View.GONE);
    LinearLayout form = new LinearLayout(getContext());
    form.setOrientation(LinearLayout.VERTICAL);
    EditText assignTo = new EditText(getContext());
    assignTo.setHint(R.string.assign_to);
    EditText title = new EditText(getContext());
    title.setHint(R.string.title);
    form.addView(assignTo);
    form.addView(title);
    new AlertDialog.Builder(getContext()).setTitle(R.string.add_task).setView(form)
        .setPositiveButton(R.string.save, (dialog, which) -> {
          // The single | runs both checks, so each empty field shows its own error. The dialog
          // still closes, and the user reopens it to try again.
          if (MainActivity.isEmpty(assignTo) | MainActivity.isEmpty(title)) return;
          // The reply body is not used; success only reloads the stored state so the new task
          // appears.
          Api.call(this, "task/add", Object.class, added -> load(state), "assignedBy",
              getString(R.string.user_id), "assignedTo", MainActivity.text(assignTo), "title", MainActivity.text(title));
        }).show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding clears the bound views. Api.call checks getView, which is null by then, before it
    // runs a callback.
    unbinder.unbind();
  }
}
