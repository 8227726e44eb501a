/*
 * Wires a MyCallerDetailFragment to its inflated layout: the constructor looks up six views by id,
 * casts each to its expected type and stores it in the fragment's field, then attaches click
 * handlers to three buttons that call closeMore, removeList and editList on the fragment. The
 * button views are kept here so unbind can detach their listeners. unbind reverses every step,
 * clearing each field it set and each listener, and may run only once per binding.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class MyCallerDetailFragment_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind; a second unbind call detects that null.
    */
   public MyCallerDetailFragment target;
   public View cancelButton;
   public View removeListButton;
   public View editNameButton;

   public MyCallerDetailFragment_ViewBinding(final MyCallerDetailFragment target, View source) {
      this.target = target;
      // findRequiredView throws when the id is absent from source, and castView throws when the
      // view found is not of the given class; the quoted text names the field in that error
      // message.
      target.rvMyCellarDetailProductList = Utils.castView(Utils.findRequiredView(source, R.id.rvMyCellarDetailProductList, "field 'rvMyCellarDetailProductList'"), R.id.rvMyCellarDetailProductList, "field 'rvMyCellarDetailProductList'", RecyclerView.class);
      target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
      target.tvItem = Utils.castView(Utils.findRequiredView(source, R.id.tvItem, "field 'tvItem'"), R.id.tvItem, "field 'tvItem'", TextView.class);
      target.rlMore = Utils.castView(Utils.findRequiredView(source, R.id.rlMore, "field 'rlMore'"), R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
      target.llMore = Utils.castView(Utils.findRequiredView(source, R.id.llMore, "field 'llMore'"), R.id.llMore, "field 'llMore'", LinearLayout.class);
      target.llMyCellarDetailEmpty = Utils.castView(Utils.findRequiredView(source, R.id.llMyCellarDetailEmpty, "field 'llMyCellarDetailEmpty'"), R.id.llMyCellarDetailEmpty, "field 'llMyCellarDetailEmpty'", LinearLayout.class);
      // These buttons are not stored on the fragment; this class holds them only so unbind can
      // clear their listeners.
      cancelButton = Utils.findRequiredView(source, R.id.gbtnCancel, "method 'closeMore'");
      // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
      // thread, so a rapid double tap calls closeMore only once.
      cancelButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.closeMore();
         }
      });
      removeListButton = Utils.findRequiredView(source, R.id.gbtnRemoveList, "method 'removeList'");
      removeListButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.removeList();
         }
      });
      editNameButton = Utils.findRequiredView(source, R.id.gbtnEditName, "method 'editList'");
      editNameButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.editList();
         }
      });
   }

   @Override
   public void unbind() {
      MyCallerDetailFragment target = this.target;
      // A second unbind finds target null and throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.rvMyCellarDetailProductList = null;
      target.topBar = null;
      target.tvItem = null;
      target.rlMore = null;
      target.llMore = null;
      target.llMyCellarDetailEmpty = null;
      // The anonymous listeners capture target, so removing them drops the fragment references
      // this binding created.
      cancelButton.setOnClickListener(null);
      cancelButton = null;
      removeListButton.setOnClickListener(null);
      removeListButton = null;
      editNameButton.setOnClickListener(null);
      editNameButton = null;
   }
}
