/*
 * Wires SplashAdvFragment to its inflated layout with ButterKnife. The constructor finds ivAdv and
 * ivClose in source, stores them in the target's fields and attaches debouncing click listeners
 * that call the target's ivAdv() and ivClose(). It keeps the two views so that unbind can remove
 * those listeners later. unbind works once: a second call throws IllegalStateException.
 */
package com.zenronix.wine.Fragment.SplashAdv;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SplashAdvFragment_ViewBinding implements Unbinder {
   public SplashAdvFragment target;
   public View viewIvAdv;
   public View viewIvClose;

   public SplashAdvFragment_ViewBinding(final SplashAdvFragment target, View source) {
      this.target = target;
      // The description text names the field and method in the error that is raised when the id is
      // missing from source.
      View advView = Utils.findRequiredView(source, R.id.ivAdv, "field 'ivAdv' and method 'ivAdv'");
      target.ivAdv = Utils.castView(advView, R.id.ivAdv, "field 'ivAdv'", ImageView.class);
      this.viewIvAdv = advView;
      // The debouncing listener filters rapid repeat taps before it forwards the click to
      // target.ivAdv().
      advView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.ivAdv();
         }
      });
      View closeView = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivClose'");
      target.ivClose = Utils.castView(closeView, R.id.ivClose, "field 'ivClose'", ImageView.class);
      this.viewIvClose = closeView;
      closeView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.ivClose();
         }
      });
   }

   @Override
   public void unbind() {
      SplashAdvFragment boundTarget = this.target;
      // A null target means unbind has already run, so a second call fails instead of clearing the
      // fields again.
      if (boundTarget != null) {
         this.target = null;
         boundTarget.ivAdv = null;
         boundTarget.ivClose = null;
         this.viewIvAdv.setOnClickListener(null);
         this.viewIvAdv = null;
         this.viewIvClose.setOnClickListener(null);
         this.viewIvClose = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
