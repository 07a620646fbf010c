/*
 * Drives the whole app under Robolectric, starting from the launcher intent. It covers the
 * behaviour list with its search, detail screen and add form, the attachments, and the task
 * screen's states. Each test gets a fresh activity that is already set up and acts through views,
 * dialogs and the options menu. await polls until the replies that Api posts arrive on the paused
 * main looper.
 */
package com.bravonia.annuseducation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.bravonia.annuseducation.Fragments.createBehavior.*;

import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("com.bravonia.annuseducation");
  /**
   * setup() runs the activity through create, start and resume, so the behaviour list is already
   * loading when a test begins.
   */
  ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
  MainActivity activity = controller.get();

  void idle() {
    // Runs the tasks queued on the main looper, such as Api's posted callbacks and committed
    // fragment transactions.
    shadowOf(getMainLooper()).idle();
  }

  <T extends View> T view(int id) {
    return activity.findViewById(id);
  }

  String text(int id) {
    return ((TextView) view(id)).getText().toString();
  }

  void type(int id, String text) {
    ((EditText) view(id)).setText(text);
  }

  void click(int id) {
    view(id).performClick();
    idle();
  }

  boolean shows(int id) {
    return view(id).getVisibility() == View.VISIBLE;
  }

  Object screen() {
    return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  void await(BooleanSupplier done) throws Exception {
    // Tries up to 500 rounds of 10 ms, about 5 seconds; after that the final assert fails instead
    // of waiting forever.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      idle();
    }
    assertTrue(done.getAsBoolean());
  }

  List<String> rows(int id) {
    RecyclerView.Adapter adapter = ((RecyclerView) view(id)).getAdapter();
    List<String> rows = new ArrayList<>();
    for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
      // A fresh holder per index binds even rows that are not laid out on screen.
      // simple_list_item_2 inflates a TwoLineListItem, hence the cast.
      TwoLineListItem row = (TwoLineListItem) adapter.createViewHolder(view(id), 0).itemView;
      adapter.onBindViewHolder(new RecyclerView.ViewHolder(row) {}, i);
      rows.add(row.getText1().getText() + " / " + row.getText2().getText());
    }
    return rows;
  }

  List<View> answer(String... texts) {
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Focusable views in forward order match the fields in the order they were added, so answering
    // with one text fills only the first field and leaves the rest empty.
    List<View> fields = dialog.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD);
    for (int i = 0; i < texts.length; i++) ((EditText) fields.get(i)).setText(texts[i]);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    return fields;
  }

  void menu(int item) {
    RoboMenu menu = new RoboMenu(activity);
    // Building the real menu keeps the indexes in step with MainActivity: 0 is the behaviour list
    // and 1 is the assigned tasks.
    activity.onCreateOptionsMenu(menu);
    activity.onOptionsItemSelected(menu.getItem(item));
    idle();
  }

  void checkMenu(int button) {
    click(button);
    // isShown also requires every ancestor to be visible, so this checks that the menu is really
    // on screen.
    assertTrue(view(R.id.llMenuMain).isShown());
    click(button);
    assertFalse(shows(R.id.llBlure));
    click(button);
    click(R.id.llBlure);
    assertFalse(shows(R.id.llBlure));
  }

  @Test
  public void startsOnBehavioursAndMenuOpensTasksByState() throws Exception {
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    View fabMenu = view(R.id.fabMenu);
    menu(1);
    // The behaviour screen's button, kept from before the switch, has no click listener once that
    // screen is gone.
    assertFalse(fabMenu.hasOnClickListeners());
    // Pending is the starting state, and rows of tasks given to the user end with the assigner.
    await(() -> rows(R.id.rvToMe).equals(List.of("Check 7-A homework / mehta")));
    checkMenu(R.id.fabCreateTask);
    click(R.id.llAddTask);
    // Only the first field is filled, so the title field carries the required error. The dialog
    // has closed, hence the second click to reopen it.
    assertNotNull(((EditText) answer("rao").get(1)).getError());
    click(R.id.llAddTask);
    answer("rao", "Collect the forms");
    await(() -> rows(R.id.rvByMe).contains("Collect the forms / rao"));
    click(R.id.fabCreateTask);
    click(R.id.llCompleted);
    assertFalse(view(R.id.llMenuMain).isShown());
    // An empty list shows its own label while the other list still has rows.
    await(() -> rows(R.id.rvToMe).equals(List.of("Mark the unit test / mehta")) && shows(R.id.actvNoRecordIAssigned));
    click(R.id.llClosed);
    await(() -> rows(R.id.rvByMe).equals(List.of("Plan the sports day / joshi")) && shows(R.id.actvNoRecordForToMe));
    menu(0);
    assertTrue(screen() instanceof CreateBehaviorListFragment);
  }

  @Test
  public void listShowsDetailSearchesAndOpensAddForm() throws Exception {
    RecyclerView list = view(R.id.rvBehaviourList);
    await(() -> list.getChildCount() > 0);
    // Two spaces join the ID no and name, and the title and date, just as the list fragment builds
    // them.
    assertEquals("S101  Asha Rao / Helped a classmate  02/12/2026", rows(R.id.rvBehaviourList).get(0));
    list.getChildAt(0).performClick();
    // Recreating checks that the detail screen restores the tapped record. activity is reassigned
    // because view() searches it.
    activity = controller.recreate().get();
    assertEquals("S101 Asha Rao 7-A Positive 02/12/2026 Helped a classmate In maths",
        String.join(" ", text(R.id.actvIdNo), text(R.id.actvStudentName), text(R.id.actvClass),
            text(R.id.actvType), text(R.id.actvDate), text(R.id.actvTitle), text(R.id.actvRemark)));
    // Back pops the detail screen and rebuilds the list view, which loads again.
    activity.onBackPressed();
    idle();
    checkMenu(R.id.fabMenu);
    click(R.id.llSearch);
    answer("late");
    await(() -> rows(R.id.rvBehaviourList).equals(List.of("S102  Vikram Shah / Late to class  05/12/2026")));
    click(R.id.llSearch);
    answer("nobody");
    await(() -> shows(R.id.llNoDataFound));
    click(R.id.llAddBehaviour);
    assertTrue(screen() instanceof CreateBehaviourAddFragment);
  }

  @Test
  public void formTogglesIdsLooksUpStudentPicksDateAndOffersTypes() throws Exception {
    click(R.id.llAddBehaviour);
    click(R.id.cbIdMultiple);
    assertTrue(shows(R.id.llMultipleId) && !shows(R.id.llIdSingle));
    click(R.id.cbIdMultiple);
    assertTrue(!shows(R.id.llMultipleId) && shows(R.id.llIdSingle));
    click(R.id.acibSearchIdNo);
    // An empty ID sets the required error and sends no request.
    assertNotNull(((EditText) view(R.id.acetIdNo)).getError());
    type(R.id.acetIdNo, "S103");
    click(R.id.acibSearchIdNo);
    await(() -> text(R.id.acetName).equals("Meera Iyer") && text(R.id.acetClass).equals("8-A"));
    type(R.id.acetIdNo, "S999");
    click(R.id.acibSearchIdNo);
    // The error text of a non-200 answer is the latest Toast.
    await(() -> "No student with ID no S999".equals(ShadowToast.getTextOfLatestToast()));
    click(R.id.acetDate);
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    dialog.updateDate(2026, 0, 5);
    dialog.onClick(dialog, DatePickerDialog.BUTTON_POSITIVE);
    assertEquals("05/01/2026", text(R.id.acetDate));
    assertEquals(4, ((Spinner) view(R.id.acsType)).getCount());
  }

  void attach(int option, Intent result) {
    click(R.id.cvAttachment);
    click(option);
    // The intent the fragment started is answered with -1, which is Activity.RESULT_OK, and the
    // result is routed back to the fragment.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), -1, result);
    idle();
    assertFalse(shows(R.id.nsvAttachment));
  }

  @Test
  public void attachmentsAreListedAndSavedWithOneRecordPerId() throws Exception {
    click(R.id.llAddBehaviour);
    Uri uri = Uri.parse("content://documents/report.pdf");
    // The content resolver serves 12 bytes for this URI, so the document row reads "report.pdf /
    // 12 bytes".
    shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[12]));
    attach(R.id.llDocument, new Intent().setData(uri));
    attach(R.id.llCamera, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    assertEquals("report.pdf / 12 bytes", rows(R.id.rvAttachment).get(0));
    assertEquals(2, rows(R.id.rvAttachment).size());
    click(R.id.cvAttachment);
    click(R.id.llCancel);
    assertFalse(shows(R.id.nsvAttachment));
    click(R.id.cbIdMultiple);
    type(R.id.acetIdNoMultiple, "S101, S103");
    type(R.id.acetDate, "10/12/2026");
    click(R.id.acbAddBehaviour);
    // The title is empty on the first save, so its error is set and no request goes out.
    assertNotNull(((EditText) view(R.id.acetTitle)).getError());
    type(R.id.acetTitle, "Shared notes");
    click(R.id.acbAddBehaviour);
    // Two IDs give one record each; the add form pops back, and the rebuilt list must hold both
    // records.
    await(() -> screen() instanceof CreateBehaviorListFragment && rows(R.id.rvBehaviourList).containsAll(List.of(
        "S101  Asha Rao / Shared notes  10/12/2026", "S103  Meera Iyer / Shared notes  10/12/2026")));
  }
}
