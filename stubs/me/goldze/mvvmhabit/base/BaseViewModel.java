// Stands in for MVVMHabit's BaseViewModel (com.github.goldze:MVVMHabit, not served): an
// AndroidViewModel typed by its model.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Unlike MVVMHabit's, this holds no model and posts no UI-change events.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
