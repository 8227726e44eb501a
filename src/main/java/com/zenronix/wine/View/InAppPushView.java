/*
 * Card-style in-app message view that inflates its layout, binds the card, title, content, close
 * and icon views, and lets callers set the texts and attach actions. Title and content are kept in
 * fields, and every call to either setter writes both to the screen, so setting one never leaves
 * the other stale. A click on the card or on the close icon runs a caller-supplied Runnable
 * between a ClickTracker enter and exit.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

import stubs.monitoring.ClickTracker;

public class InAppPushView extends RelativeLayout {

    public Context mContext;

    @BindView(R.id.llContent)
    public CardView llContent;

    @BindView(R.id.txtTitle)
    public TextView txtTitle;

    @BindView(R.id.txtContent)
    public TextView txtContent;

    @BindView(R.id.ivClose)
    public ImageView ivClose;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;

    /**
     * Both start as empty strings, so setting only the title writes an empty content text rather
     * than null.
     */
    public String title = "", content = "";

    public InAppPushView(Context context) { this(context, null); }
    public InAppPushView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public InAppPushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.in_app_push_dialog_fragment_layout, this);
        ButterKnife.bind(this, this);
    }

    private void setTextAndLayout() {
        txtTitle.setText(title);
        txtContent.setText(content);
    }

    public void setTitle(String title) {
        this.title = title;
        setTextAndLayout();
    }

    public void setContent(String content) {
        this.content = content;
        setTextAndLayout();
    }

    public void setGiftIcon() {
        ivIcon.setImageResource(R.drawable.gift_gold);
    }

    /**
     * Each call installs a new listener on the card and replaces the previous one, so only the
     * last Runnable runs on a click.
     */
    public void setIntentFunction(Runnable runnable) {
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clickType, view);
                // exit runs on both the normal and the throwing path, so every enter is
                // paired, and the throwable is rethrown unchanged.
                try {
                    runnable.run();
                    ClickTracker.exit(clickType);
                    return;
                } catch (Throwable e) {
                    ClickTracker.exit(clickType);
                    throw e;
                }
            }
        });
    }

    /**
     * Uses the same tracking pattern as the card listener, bound to the close icon; the Runnable
     * decides what closing does, because this view hides nothing itself.
     */
    public void setCloseFunction(Runnable runnable) {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clickType, view);
                try {
                    runnable.run();
                    ClickTracker.exit(clickType);
                    return;
                } catch (Throwable e) {
                    ClickTracker.exit(clickType);
                    throw e;
                }
            }
        });
    }

}
