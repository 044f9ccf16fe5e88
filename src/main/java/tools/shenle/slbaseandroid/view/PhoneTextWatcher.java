/*
 * Formats a phone number in an EditText as groups of 3, 4 and 4 digits by adding spaces after each
 * edit. afterTextChanged checks indexes 3, 8 and 13. Where a non-space sits at one of them, it
 * inserts a space and writes the whole text back through setContent, which also moves the cursor
 * to the end.
 */
package tools.shenle.slbaseandroid.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号码输入控件数据
 */
public class PhoneTextWatcher implements TextWatcher {

    private EditText editText;
    private int lastContentLength;
    private boolean isDelete;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 在下标3,8,13处添加空格
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // For example, typing a fourth digit after "138" puts that digit at index 3, so the text
        // becomes "138 1". A full entry reads "138 1234 5678".
        StringBuffer stringBuffer = new StringBuffer(editable);
        if (editable.length() >= 4) {
            if (editable.toString().toCharArray()[3] != ' ') {
                stringBuffer.insert(3, ' ');
                setContent(stringBuffer);
            }
        }

        if (editable.length() >= 9) {
            if (editable.toString().toCharArray()[8] != ' ') {
                stringBuffer.insert(8, ' ');
                setContent(stringBuffer);
            }

        }

        if (editable.length() >= 14) {
            if (editable.toString().toCharArray()[13] != ' ') {
                stringBuffer.insert(13, ' ');
                setContent(stringBuffer);
            }

        }
    }


    private void setContent(StringBuffer stringBuffer) {
        editText.setText(stringBuffer.toString());
        // The cursor goes to the end after each rewrite, even when the edit was made in the
        // middle.
        editText.setSelection(stringBuffer.length());
    }
}
