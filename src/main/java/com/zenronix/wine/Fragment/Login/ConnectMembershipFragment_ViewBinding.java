/*
 * Binds ConnectMembershipFragment's views. The card-number field is found and cast into the
 * fragment. The hint label is found, cast and given a debounced listener that calls showHint. The
 * submit button is only given a listener that calls submit, because the fragment has no field for
 * it. Both clickable views are kept here so unbind can detach their listeners after clearing the
 * fragment's fields. A second unbind throws IllegalStateException.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithHeader;

public class ConnectMembershipFragment_ViewBinding implements Unbinder {
  public ConnectMembershipFragment target;

  public View viewTvWhatIsNo;

  public View viewGbtnSubmit;

  public ConnectMembershipFragment_ViewBinding(ConnectMembershipFragment target, View source) {
    this.target = target;

    View view;
    target.edtwhConnectMember = Utils.castView(Utils.findRequiredView(source, R.id.edtwhConnectMember, "field 'edtwhConnectMember'"), R.id.edtwhConnectMember, "field 'edtwhConnectMember'", EditTextWithHeader.class);
    target.tvWhatIsNo = Utils.castView(view = Utils.findRequiredView(source, R.id.tvWhatIsNo, "field 'tvWhatIsNo' and method 'showHint'"), R.id.tvWhatIsNo, "field 'tvWhatIsNo'", TextView.class);
    viewTvWhatIsNo = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.showHint();
      }
    });
    // The submit button is looked up by id without a cast, since it is only used as a click
    // source.
    viewGbtnSubmit = view = Utils.findRequiredView(source, R.id.gbtnSubmit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectMembershipFragment target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtwhConnectMember = null;
    target.tvWhatIsNo = null;

    viewTvWhatIsNo.setOnClickListener(null);
    viewTvWhatIsNo = null;
    viewGbtnSubmit.setOnClickListener(null);
    viewGbtnSubmit = null;
  }
}
