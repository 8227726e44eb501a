package com.zenronix.wine.Event.Ui;

/** EventBus event: shows the SMS verification screen's title again (posted when the keyboard closes). */
public class ShowTitleEvent {
}
