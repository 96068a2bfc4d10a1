/*
 * Generated view binder for PersonalModifyActivity. It looks up the four views by id in a root
 * view and assigns them to the activity's fields. unbind() nulls those fields and the stored
 * target.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * desc  : 完善个人信息并设置
 */
public class PersonalModifyActivity_ViewBinding implements Unbinder {

    private PersonalModifyActivity target;

    public PersonalModifyActivity_ViewBinding(PersonalModifyActivity target) {
        // Searches the whole window decor view, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalModifyActivity_ViewBinding(PersonalModifyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name appears in that error.
        target.personal_modify_image = Utils.findRequiredViewAsType(source, R.id.personal_modify_image, "field 'personal_modify_image'", CircleImageView.class);
        target.personal_modify_name_edit = Utils.findRequiredViewAsType(source, R.id.personal_modify_name_edit, "field 'personal_modify_name_edit'", EditText.class);
        target.personal_modify_position_edit = Utils.findRequiredViewAsType(source, R.id.personal_modify_position_edit, "field 'personal_modify_position_edit'", EditText.class);
        target.personal_modify_button = Utils.findRequiredViewAsType(source, R.id.personal_modify_button, "field 'personal_modify_button'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalModifyActivity target = this.target;
        // Clearing the target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personal_modify_image = null;
        target.personal_modify_name_edit = null;
        target.personal_modify_position_edit = null;
        target.personal_modify_button = null;
    }
}
