package com.zenronix.wine.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.AddressBookResponse;

import app.wine.core.util.UserSession;

/**
 * Address card that fills its rows from one address entry, hiding each row whose value is missing.
 */
public class CustomAddressView extends LinearLayout {
	@BindView(R.id.tvAddressType)
	public TextView tvAddressType;
	@BindView(R.id.tvAddressName1Content)
	public TextView tvAddressName1Content;
	@BindView(R.id.tvAddressMobilePhone)
	public TextView tvAddressMobilePhone;
	@BindView(R.id.tvAddressLine1Content)
	public TextView tvAddressLine1Content;
	@BindView(R.id.tvAddressLine2Content)
	public TextView tvAddressLine2Content;
	@BindView(R.id.tvAddressLine3Content)
	public TextView tvAddressLine3Content;
	@BindView(R.id.tvAddressDistrict)
	public TextView tvAddressDistrict;
	@BindView(R.id.tvAddressHomePhome)
	public TextView tvAddressHomePhome;
	@BindView(R.id.tvAddressLine4Content)
	public TextView tvAddressLine4Content;
	@BindView(R.id.rl_defaultAddress)
	public RelativeLayout rlDefaultAddress;
	@BindView(R.id.tvDefaultAddress)
	public TextView tvDefaultAddress;
	@BindView(R.id.llAddressLine1)
	public LinearLayout llAddressLine1;
	@BindView(R.id.rlAddressType)
	public RelativeLayout rlAddressType;
	@BindView(R.id.ivTick)
	public ImageView ivTick;
	@BindView(R.id.ivEdit)
	public ImageView ivEdit;
	@BindView(R.id.view)
	public View view;
	public Context mContext;

	public CustomAddressView(Context context) {
		this(context, null);
		mContext = context;
	}

	public CustomAddressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mContext = context;
	}

	public CustomAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.address_layout, this);
		ButterKnife.bind(this, this);
	}

	/**
	 * A null entry leaves every row as it was; nothing is cleared.
	 */
	public void setData(AddressBookResponse.AddressesBean addresses) {
		if (addresses != null) {
			if (addresses.isIsContactAddress()) {
				tvAddressType.setText(mContext.getString(R.string.profile_label_contact_address_cap));
				view.setVisibility(GONE);
			} else {
				tvAddressType.setText(mContext.getString(R.string.profile_label_other_addresses_cap));
			}
			// Title joins the first name with no space, and a null part becomes "null". Example:
			// "Mr", "Ann", "Lee" gives "MrAnn Lee", shown as "MRANN LEE".
			String name = addresses.getTitle() + addresses.getFirstName() + " " + addresses.getLastName();
			String mobilePhone;
			tvAddressName1Content.setText(name.toUpperCase());
			if (addresses.getMobilePhone() != null) {
				if (addresses.isIsContactAddress()) {
					// Contact addresses take the prefix from the session's contact address, so
					// that session data must be present. Example: prefix "12" and number "3456"
					// give "12 3456".
					mobilePhone = UserSession.getInstance().getIwaCustomerData().getContactAddress().getMobilePrefix() + " " + addresses.getMobilePhone();
				} else {
					mobilePhone = addresses.getMobilePhone();
				}
			} else {
				mobilePhone = "";
			}
			tvAddressMobilePhone.setText(mobilePhone);
			if (!TextUtils.isEmpty(addresses.getLine1())) {
				tvAddressLine1Content.setVisibility(View.VISIBLE);
				tvAddressLine1Content.setText(addresses.getLine1());
			} else {
				tvAddressLine1Content.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(addresses.getLine2())) {
				tvAddressLine2Content.setVisibility(View.VISIBLE);
				tvAddressLine2Content.setText(addresses.getLine2());
			} else {
				tvAddressLine2Content.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(addresses.getLine3())) {
				tvAddressLine3Content.setVisibility(View.VISIBLE);
				tvAddressLine3Content.setText(addresses.getLine3());
			} else {
				tvAddressLine3Content.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(addresses.getDistrictText())) {
				tvAddressDistrict.setVisibility(View.VISIBLE);
				tvAddressDistrict.setText(addresses.getDistrictText());
			} else {
				tvAddressDistrict.setVisibility(View.GONE);
			}
			String homePhone;
			// Only null hides the row; an empty phone still shows the label followed by a space.
			if (addresses.getPhone() != null) {
				homePhone = mContext.getString(R.string.editProfile_placeholder_home) + " " + addresses.getPhone();
			} else {
				homePhone = "";
			}
			if (!TextUtils.isEmpty(homePhone)) {
				tvAddressHomePhome.setVisibility(View.VISIBLE);
				tvAddressHomePhome.setText(homePhone);
			} else {
				tvAddressHomePhome.setVisibility(View.GONE);
			}

			String workPhone;
			if (addresses.getOfficephone() != null) {
				workPhone = mContext.getString(R.string.editProfile_placeholder_office) + " " + addresses.getOfficephone();
			} else {
				workPhone = "";
			}
			if (!TextUtils.isEmpty(workPhone)) {
				tvAddressLine4Content.setVisibility(View.VISIBLE);
				tvAddressLine4Content.setText(workPhone);
			} else {
				tvAddressLine4Content.setVisibility(View.GONE);
			}
			addresses.getMobilePhone();
			addresses.isIsContactAddress();

			if (addresses.isIsDefaultAddress()) {
				rlDefaultAddress.setVisibility(View.VISIBLE);
			} else {
				rlDefaultAddress.setVisibility(View.GONE);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, 50);
				tvAddressLine4Content.setLayoutParams(params);
			}
			if (addresses.isShowType()) {
				rlAddressType.setVisibility(View.VISIBLE);
			} else {
				rlAddressType.setVisibility(View.GONE);
			}

		}
	}


}
