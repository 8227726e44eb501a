package com.zenronix.wine.Event.Ui;

/** EventBus event: hides the SMS verification screen's title (posted while the keyboard is open). */
public class HideTitleEvent {
}
