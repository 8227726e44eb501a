/*
 * A plain mutable holder. The six order and image fields start at their "Default_..." names, so a
 * reader can compare against those names to see whether Insider chose a value.
 */
package app.wine.shared.insider;

import java.util.ArrayList;

/**
 * What the Insider content optimizer chooses for the home and account pages: the order of the
 * home sections, the point banners and the member header texts (EN, TC, SC). A value still equal
 * to its "Default_..." name means Insider chose nothing and the page keeps its own.
 */
public class InsiderTracker {
    public String bannerOrder = "Default_Home_Banner_Order";
    public String wineBlogOrder = "Default_Wine_Blog_Secction_Order";
    public String giftIdeaOrder = "Default_Gift_Idea_Secction_Order";
    public String sectionOrder = "Default_Point_Reward_Section_Order";
    public String rewardsBannerImage = "Default_Point_Rewards_Banner_Image";
    public String donationBannerImage = "Default_Point_Donation_Banner_Image";
    /**
     * Each text list starts empty, so a reader must check its size before reading a language's
     * entry.
     */
    public ArrayList<String> welcomeTexts = new ArrayList<>();
    public ArrayList<String> loginButtonTexts = new ArrayList<>();
    public ArrayList<String> redemptionTexts = new ArrayList<>();
    public ArrayList<String> donationTexts = new ArrayList<>();
    public ArrayList<String> pointDetailTexts = new ArrayList<>();
}
