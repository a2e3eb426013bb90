/*
 * Lets the user type or edit one block of text and returns it to the caller through EventBus
 * rather than an activity result. A TextMideaData passed under KEY_TEXT_DATA pre-fills the field.
 * Done posts an ADD_OR_EDIT_TEXT event with the text and its line count, then closes the screen.
 */
package com.zentarix.textoverphoto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.data.TextMideaData;
import com.zentarix.textoverphoto.utility.EventBusMideaAction;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddMideaTextActivity extends BaseActivity {
    /**
     * Intent extra holding a Parcelable TextMideaData to edit; when it is absent, the field starts
     * empty for a new text.
     */
    public static final String KEY_TEXT_DATA = "textData";

    @BindView(R.id.edAddText)
    EditText edAddText;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.layout_midea_add_text;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        TextMideaData textMideaData = getIntent().getParcelableExtra(KEY_TEXT_DATA);
        if (textMideaData != null) {
            edAddText.setText(textMideaData.text);
            // Puts the cursor after the last character, for example at index 5 for "Hello".
            edAddText.setSelection(textMideaData.text.length());
        } else
            edAddText.setText("");

        // Opens the keyboard on the field right away, so typing can start without a tap.
        KeyboardUtils.showSoftInput(edAddText);
    }

    @OnClick({R.id.btnBackAddText, R.id.btnDoneAddText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBackAddText:
                // Back closes the screen without posting any event, so the caller's text stays as
                // it was.
                onBackPressed();
                break;
            case R.id.btnDoneAddText:
                // Empty input shows a toast and posts nothing; the screen stays open.
                // Whitespace-only text passes this check.
                if (edAddText.getText().toString().equals("")) {
                    ToastUtils.showLong(getString(R.string.toast_done_add_text));
                } else {
                    KeyboardUtils.hideSoftInput(edAddText);
                    // The line count comes from the field's current layout, so text that wraps
                    // onto three lines on screen reports 3 even with no newline characters.
                    EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.ADD_OR_EDIT_TEXT, new TextMideaData(
                            edAddText.getText().toString(), edAddText.getLineCount())));
                    finish();
                }
                break;
        }
    }
}
