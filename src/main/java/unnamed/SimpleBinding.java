package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the hand-written bindings (no data-binding compiler here): the views are looked
 * up by id, and there are no variables.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(View root) {
        super((Object) null, root, 0);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
