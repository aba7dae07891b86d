package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    private R() {
    }

    /**
     * 此类不打算实例化
     */
    public static final class id {
        public static final int view_tree_view_model_store_owner = 0x7f08028a;

        private id() {
        }
    }
}
