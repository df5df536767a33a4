// Stands in for MVVMHabit's resource class (com.github.goldze:MVVMHabit, not served): the one
// library resource the code names, pointing at the app's own resource of that name.
package me.goldze.mvvmhabit;

public final class R {
    public static final class color {
        public static final int white = com.obvovan.base.R.color.white;
    }
}
