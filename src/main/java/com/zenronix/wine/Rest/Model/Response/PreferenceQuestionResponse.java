/*
 * Defines the element types for preference questions and their choices; the class itself adds no
 * fields to BaseStatus, and the question list is held in MtelAPIData.prefQuestions. Each question
 * carries its choices, a mandatory flag and int min and max values.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class PreferenceQuestionResponse extends BaseStatus {

    public class PrefQuestions {
        public String image;
        public String description;
        public String id;
        public String prefQuesetionTypeCode;
        public boolean isMandatory;
        public String title;
        /**
         * Primitive ints, so an omitted min or max reads as 0, not null.
         */
        public int min;
        public int max;
        /**
         * Null, not an empty list, when the reply omits choices.
         */
        public ArrayList<PrefChoices> prefChoices;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public boolean isMandatory() {
            return isMandatory;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public ArrayList<PrefChoices> getPrefChoices() {
            return prefChoices;
        }

        public String getPrefQuesetionTypeCode() {
            return prefQuesetionTypeCode;
        }

        public String getTitle() {
            return title;
        }
    }

    public class PrefChoices {
        public String image;
        public String id;
        public String description;
        public String title;
        public boolean isSelected;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter in this file, letting callers toggle a choice in place; isSelected is
         * false when the reply omits it.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
