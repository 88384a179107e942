package com.valnenia.seeker.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;

/** The views that a screen's data binding holds by name, for views that carry no id of their own. */
public final class Bindings {
    private Bindings() { }

    /** The view named so in the binding of the activity's content. */
    public static View view(Activity activity, String name) throws Exception {
        return view(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), name);
    }

    /** The view named so in the binding of the dialog's content. */
    public static View view(Dialog dialog, String name) throws Exception {
        return view(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0), name);
    }

    /** The view named so in the binding whose root is this view. */
    public static View view(View root, String name) throws Exception {
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (View) f.get(binding);
            } catch (NoSuchFieldException e) {
                // declared by the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
