/*
 * Maps a reply about invite codes and referred members onto private fields through Gson's
 * @SerializedName keys: invite code, points earned, a share message, a quota, a permission flag,
 * the referred list and its count, and a campaign end date. Only getters are exposed, so values
 * come from deserialization alone.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MgmDetailsResponse extends BaseStatus {

	@SerializedName("inviteCode")
	private String inviteCode;

	@SerializedName("pointsEarned")
	private String pointsEarned;

	@SerializedName("defaultShareMessage")
	private String defaultShareMessage;

	/**
	 * The key read is "referredQuota" while the field and getter say referral; the annotation
	 * string, not the field name, decides which key fills it.
	 */
	@SerializedName("referredQuota")
	private int referralQuota;

	/**
	 * A missing key leaves this false, the primitive default.
	 */
	@SerializedName("isMgmAllowed")
	private boolean isMgmAllowed;

	/**
	 * Null when the key is absent; getReferredList returns it without substituting an empty list.
	 */
	@SerializedName("referredList")
	private List<ReferredListItem> referredList;

	/**
	 * Kept apart from referredList; nothing here derives it from the list's size.
	 */
	@SerializedName("referredCount")
	private int referredCount;

	@SerializedName("campaignEndDate")
	private String campaignEndDate;

	public String getCampaignEndDate() {
		return campaignEndDate;
	}

	/**
	 * Gets the invite code.
	 */
	public String getInviteCode() {
		return inviteCode;
	}

	public String getPointsEarned() {
		return pointsEarned;
	}

	public String getDefaultShareMessage() {
		return defaultShareMessage;
	}

	public int getReferralQuota() {
		return referralQuota;
	}

	/**
	 * Gets whether the MGM function is allowed.
	 */
	public boolean isIsMgmAllowed() {
		return isMgmAllowed;
	}

	public List<ReferredListItem> getReferredList() {
		return referredList;
	}

	public int getReferredCount() {
		return referredCount;
	}

	/**
	 * Static, so list elements can be created without an enclosing MgmDetailsResponse;
	 * registerDate stays text.
	 */
	public static class ReferredListItem {

		@SerializedName("lastName")
		private String lastName;

		@SerializedName("memberTypeCode")
		private String memberTypeCode;

		@SerializedName("registerDate")
		private String registerDate;

		public String getLastName() {
			return lastName;
		}

		/**
		 * Gets the member type of the referred member.
		 */
		public String getMemberTypeCode() {
			return memberTypeCode;
		}

		/**
		 * Gets the register date of the referred member.
		 */
		public String getRegisterDate() {
			return registerDate;
		}
	}
}
