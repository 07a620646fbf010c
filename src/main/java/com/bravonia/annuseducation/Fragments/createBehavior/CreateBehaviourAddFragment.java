/*
 * Collects a behaviour record for one student, or for a comma-separated list of ID nos, together
 * with attachments. It posts the record to "behaviour/add" and goes back to the previous screen on
 * success. Attachments come from a gallery, document or camera request. onActivityResult reads
 * their bytes, keeps a base64 copy for sending and a name/size row for display, then refreshes the
 * list. An ID lookup fills the name and class from "student", and a date picker fills the date
 * field.
 */
package com.bravonia.annuseducation.Fragments.createBehavior;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravonia.annuseducation.Api;
import com.bravonia.annuseducation.MainActivity;
import com.bravonia.annuseducation.R;
import com.bravonia.annuseducation.RowAdapter;
import com.bravonia.annuseducation.response.BehaviourSearchList_Table;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The form for a new behaviour record of one student or several, with attachments. */
public class CreateBehaviourAddFragment extends Fragment {
  /**
   * Gallery and document share one request code because both return a content URI that is read the
   * same way; the camera returns a bitmap instead.
   */
  static final int PICK = 1;
  static final int CAPTURE = 2;

  @BindView(R.id.cbIdMultiple)
  AppCompatCheckBox cbIdMultiple;
  @BindView(R.id.llMultipleId)
  LinearLayout llMultipleId;
  @BindView(R.id.acetIdNoMultiple)
  AppCompatEditText acetIdNoMultiple;
  @BindView(R.id.llIdSingle)
  LinearLayout llSingleId;
  @BindView(R.id.acetIdNo)
  AppCompatEditText acetIdNo;
  @BindView(R.id.acetName)
  AppCompatEditText acetName;
  @BindView(R.id.acetClass)
  AppCompatEditText acetClass;
  @BindView(R.id.actvTypeTitle)
  AppCompatTextView actvTypeTitle;
  @BindView(R.id.acsType)
  AppCompatSpinner acsType;
  @BindView(R.id.acetDate)
  AppCompatEditText acetDate;
  @BindView(R.id.acetTitle)
  AppCompatEditText acetTitle;
  @BindView(R.id.acetRemark)
  AppCompatEditText acetRemark;
  @BindView(R.id.cvAttachment)
  CardView cvAttachment;
  @BindView(R.id.actvAttachment)
  AppCompatTextView actvAttachment;
  @BindView(R.id.rvAttachment)
  RecyclerView rvAttachment;
  @BindView(R.id.nsvAttachment)
  NestedScrollView nsvAttachment;
  @BindView(R.id.cvGallery)
  CardView cvGallery;
  @BindView(R.id.cvCamera)
  CardView cvCamera;
  @BindView(R.id.cvDocument)
  CardView cvDocument;
  Unbinder unbinder;
  /** Each attachment as listed (name, size) and as sent (name, base64 bytes). */
  final List<String[]> attachmentRows = new ArrayList<>();
  /**
   * Both lists grow together in onActivityResult, so index i of one matches index i of the other.
   * This class never removes an entry from either list.
   */
  final List<Map<String, String>> attachments = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_create_behaviour_add, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The checkbox shows exactly one of the two ID inputs, and the save step reads whichever input
    // matches its state.
    cbIdMultiple.setOnCheckedChangeListener((box, multiple) -> {
      llMultipleId.setVisibility(multiple ? View.VISIBLE : View.GONE);
      llSingleId.setVisibility(multiple ? View.GONE : View.VISIBLE);
    });
    // The adapter keeps this same list, so rows added later appear after notifyDataSetChanged.
    rvAttachment.setAdapter(new RowAdapter(attachmentRows, null));
    return view;
  }

  void onSearchIdNoClicked(View view) {
    if (MainActivity.isEmpty(acetIdNo)) return;
    // Only the name and class are read from the reply; a non-200 answer shows its error text as a
    // Toast instead.
    Api.call(this, "student", BehaviourSearchList_Table.class, (BehaviourSearchList_Table student) -> {
      acetName.setText(student.getStudentName());
      acetClass.setText(student.getClassDiv());
    }, "idNo", MainActivity.text(acetIdNo));
  }

  void onDateClicked(View view) {
    Calendar today = Calendar.getInstance();
    // Calendar and the picker count months from 0, hence month + 1. Picking 5 January 2026 passes
    // (2026, 0, 5) and writes "05/01/2026". Locale.US keeps the digits ASCII.
    new DatePickerDialog(getContext(), (picker, year, month, day) -> acetDate.setText(
        String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
  }

  void selectAttachmentOption(View view) {
    nsvAttachment.setVisibility(View.VISIBLE);
  }

  void OnAttachmentClicked(View view) {
    nsvAttachment.setVisibility(View.GONE);
  }

  void OnCancelClicked(View view) {
    nsvAttachment.setVisibility(View.GONE);
  }

  void OnGalleryClicked(View view) {
    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
  }

  void OnDocumentClicked(View view) {
    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK);
  }

  void OnCameraClicked(View view) {
    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
  }

  /** Adds the picked file, or the photo's thumbnail. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled pick or capture, or a reply without an Intent, adds nothing and leaves the sheet
    // open.
    if (resultCode != Activity.RESULT_OK || data == null) return;
    nsvAttachment.setVisibility(View.GONE);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The default name for a camera photo, which has no URI. A picked file replaces it with the
    // last segment of its URI, e.g. "report.pdf".
    String name = "IMG_" + System.currentTimeMillis() + ".jpg";
    // With no output URI, the camera app returns only a small bitmap in the "data" extra, which is
    // compressed here to JPEG at quality 90.
    if (requestCode == CAPTURE) {
      ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
    } else {
      name = data.getData().getLastPathSegment();
      try (InputStream in = getContext().getContentResolver().openInputStream(data.getData())) {
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read reports no more bytes.
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
      } catch (IOException | RuntimeException e) {
        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        // A failed read returns before anything is added, so the two lists stay in step.
        return;
      }
    }
    Map<String, String> attachment = new HashMap<>();
    attachment.put("name", name);
    // NO_WRAP keeps the base64 text on a single line for the JSON body.
    attachment.put("data", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    attachments.add(attachment);
    // The size is the raw byte count, not the base64 length, so a 12-byte file shows "12 bytes".
    attachmentRows.add(new String[] {name, bytes.size() + " bytes"});
    rvAttachment.getAdapter().notifyDataSetChanged();
  }

  void onAddBehariourClicked(View view) {
    boolean multiple = cbIdMultiple.isChecked();
    AppCompatEditText ids = multiple ? acetIdNoMultiple : acetIdNo;
    // The single | runs all three checks, so every empty field shows its error; the remark is
    // optional.
    if (MainActivity.isEmpty(ids) | MainActivity.isEmpty(acetDate) | MainActivity.isEmpty(acetTitle)) return;
    String idNos = MainActivity.text(ids);
    // Multiple IDs are split on commas and any spaces around them, so "S101, S103" sends ["S101",
    // "S103"]. A single ID is still sent as a one-element array. Success pops back to the list.
    Api.call(this, "behaviour/add", Object.class, added -> getFragmentManager().popBackStack(),
        "idNos", multiple ? idNos.split("\\s*,\\s*") : new String[] {idNos},
        "behaviourTypeTitle", acsType.getSelectedItem(), "behaviourDate", MainActivity.text(acetDate),
        "behaviourTitle", MainActivity.text(acetTitle), "behaviourRemark", MainActivity.text(acetRemark),
        "attachments", attachments);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
