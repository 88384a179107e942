package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.customviews.pinview.OtpView;

import app.otpverify.OtpVerifyViewModel;

/**
 * Binding for fragment_email_mobile_verification. The views are mapped into
 * EmailMobileVerificationBinding by id; the layout binds no expression, so executeBindings only
 * runs the included bindings.
 */
public class FragmentEmailMobileVerificationBinding extends EmailMobileVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no include table, every slot from 1 to 14 comes from the id map below, and none is
        // filled by a child binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verifyButton, 1);
        sViewsWithIds.put(R.id.codeInput, 2);
        sViewsWithIds.put(R.id.backImage, 3);
        sViewsWithIds.put(R.id.emailLayout, 4);
        sViewsWithIds.put(R.id.mobileLayout, 5);
        sViewsWithIds.put(R.id.buttonLayout, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.otpView, 8);
        sViewsWithIds.put(R.id.rootLayout, 9);
        sViewsWithIds.put(R.id.inputLayout, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.subtitleText, 12);
        sViewsWithIds.put(R.id.resendText, 13);
        sViewsWithIds.put(R.id.timerText, 14);
    }

    // 0x1 is the full-rebind bit; nothing in this layout is bound to an expression.
    private long mDirtyFlags = -1L;

    public FragmentEmailMobileVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 is the highest slot, 14, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentEmailMobileVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so the id map and this list must change together; for
        // example, the OtpView comes from slot 8 and the text input layout from slot 10.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (NestedScrollView) bindings[7]
                , (OtpView) bindings[8]
                , (RelativeLayout) bindings[9]
                , (TextInputLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                );
        ((View) bindings[0]).setTag(null);
        // The root's own tag has just been cleared, and here it is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flag is consulted, because the layout holds no child binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setEmailViewModel(@Nullable OtpVerifyViewModel emailViewModel) {
        // The model is only held; setVariable still returns false, so the model cannot be set
        // through a variable id.
        this.emailViewModel = emailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
