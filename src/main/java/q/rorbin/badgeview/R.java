package q.rorbin.badgeview;

public final class R {
    public static final class string {
        /**
         * string app_name=0x7f0d00af
         */
        public final static int app_name = 0x7f0d00af;
    }
}
