/*
 * Hosts every screen as a fragment placed directly in android.R.id.content, with no layout of its
 * own. show replaces the current fragment and can put it on the back stack. The two options-menu
 * items switch between the behaviour list and the task list, each time starting from an empty back
 * stack. text and isEmpty are the field helpers the forms use.
 */
package com.bravonia.annuseducation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.bravonia.annuseducation.Fragments.assignTask.AssignedTaskListFragment;
import com.bravonia.annuseducation.Fragments.createBehavior.CreateBehaviorListFragment;

/** The launcher: one screen at a time, the behaviour list first; its menu switches screens. */
public class MainActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only on a first start; after recreation the fragment manager restores the shown
    // fragment itself.
    if (savedInstanceState == null) show(new CreateBehaviorListFragment(), false);
  }

  public void show(Fragment fragment, boolean backStack) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
        .replace(android.R.id.content, fragment);
    if (backStack) transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(R.string.behaviour);
    menu.add(R.string.assigned_tasks);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Clearing the whole back stack first makes a menu switch a fresh root, so Back does not
    // return to earlier screens.
    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    show(item.getTitle().equals(getString(R.string.assigned_tasks)) ? new AssignedTaskListFragment()
        : new CreateBehaviorListFragment(), false);
    return true;
  }

  public static String text(TextView field) {
    return field.getText().toString().trim();
  }

  /** Sets an error on a required field that is empty, and says whether it was. */
  public static boolean isEmpty(TextView field) {
    boolean empty = text(field).isEmpty();
    // A filled field has its error cleared, so an earlier error goes away on the next check.
    field.setError(empty ? field.getContext().getString(R.string.required) : null);
    return empty;
  }
}
