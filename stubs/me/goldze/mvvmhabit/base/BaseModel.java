// Stands in for MVVMHabit's BaseModel (com.github.goldze:MVVMHabit, not served): the supertype of
// the app's response models.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
