/*
 * The request body for preference answers: the caller sets the questions and their choices, then
 * toJSON turns them into a JSONObject. The nested Question and Choices classes are plain holders
 * that Gson serializes field by field.
 */
package com.zenronix.wine.Rest.Model.Request;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The body of preference/answer: each question with the ids of its chosen answers. */
public class PreferenceAnswerRequest {
    /**
     * Starts empty, so a form with no answers serializes as an empty question array.
     */
    public ArrayList<Question> question = new ArrayList<>();

    public void setQuestion(ArrayList<Question> question) {
        this.question = question;
    }

    public JSONObject toJSON() {
        try {
            // Gson writes every non-null field to a JSON string, and org.json parses it back. A
            // question with id "q1", min 1 and max 2 gives the keys id, mandatory (false), min,
            // max and an empty choices array.
            return new JSONObject(new Gson().toJson(this));
        } catch (JSONException e) {
            // A parse failure yields an empty object instead of an exception.
            return new JSONObject();
        }
    }

    public static class Question {
        public String id;
        public boolean mandatory;
        /**
         * min and max have setters only; they reach the server through serialization.
         */
        public int min;
        public int max;
        public ArrayList<Choices> choices = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isMandatory() {
            return mandatory;
        }

        public void setMandatory(boolean mandatory) {
            this.mandatory = mandatory;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public ArrayList<Choices> getChoices() {
            return choices;
        }

        public void setChoices(ArrayList<Choices> choices) {
            this.choices = choices;
        }
    }

    public static class Choices {
        public String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
