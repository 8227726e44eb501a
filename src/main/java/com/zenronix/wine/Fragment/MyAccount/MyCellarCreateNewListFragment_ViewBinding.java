/*
 * Wires a MyCellarCreateNewListFragment to its inflated layout: the constructor finds each
 * required view by id, casts it to the field's declared type and assigns it, then routes clicks on
 * the create and edit buttons to createList and editList. Each button is looked up once, and the
 * same view serves as both the typed field and the click source. The buttons are also kept here so
 * unbind can remove their listeners. unbind clears all seven fields and both listeners, and it
 * throws if called a second time.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

public class MyCellarCreateNewListFragment_ViewBinding implements Unbinder {
   public MyCellarCreateNewListFragment target;

   public View createButton;

   public View editButton;

   public MyCellarCreateNewListFragment_ViewBinding(final MyCellarCreateNewListFragment target,
       View source) {
      this.target = target;

      View view;
      target.edtwMyCellarListName = Utils.castView(Utils.findRequiredView(source, R.id.edtwMyCellarListName, "field 'edtwMyCellarListName'"), R.id.edtwMyCellarListName, "field 'edtwMyCellarListName'", EditTextWithHeader.class);
      // The lookup message names both the field and the method, so an error for a missing id
      // reports both uses.
      view = Utils.findRequiredView(source, R.id.gbtnMyCellarCreate, "field 'gbtnMyCellarCreate' and method 'createList'");
      target.gbtnMyCellarCreate = Utils.castView(view, R.id.gbtnMyCellarCreate, "field 'gbtnMyCellarCreate'", GeneralButton.class);
      createButton = view;
      // Debouncing means a fast double tap calls createList once, so one tap shows at most one
      // reminder dialog or sends one request.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.createList();
         }
      });
      target.llCreate = Utils.castView(Utils.findRequiredView(source, R.id.llCreate, "field 'llCreate'"), R.id.llCreate, "field 'llCreate'", LinearLayout.class);
      target.llEdit = Utils.castView(Utils.findRequiredView(source, R.id.llEdit, "field 'llEdit'"), R.id.llEdit, "field 'llEdit'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.gbtnMyCellarEdit, "field 'gbtnMyCellarEdit' and method 'editList'");
      target.gbtnMyCellarEdit = Utils.castView(view, R.id.gbtnMyCellarEdit, "field 'gbtnMyCellarEdit'", GeneralButton.class);
      editButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.editList();
         }
      });
      target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
      target.edtwEditMyCellarListName = Utils.castView(Utils.findRequiredView(source, R.id.edtwEditMyCellarListName, "field 'edtwEditMyCellarListName'"), R.id.edtwEditMyCellarListName, "field 'edtwEditMyCellarListName'", EditTextWithHeader.class);
   }

   @Override
   public void unbind() {
      MyCellarCreateNewListFragment target = this.target;
      // A second call finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.edtwMyCellarListName = null;
      target.gbtnMyCellarCreate = null;
      target.llCreate = null;
      target.llEdit = null;
      target.gbtnMyCellarEdit = null;
      target.topBar = null;
      target.edtwEditMyCellarListName = null;

      // The anonymous listeners capture target, so removing them drops the last fragment
      // references this binding created.
      createButton.setOnClickListener(null);
      createButton = null;
      editButton.setOnClickListener(null);
      editButton = null;
   }
}
