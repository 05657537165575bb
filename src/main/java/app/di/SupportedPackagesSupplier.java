package app.di;

public final class SupportedPackagesSupplier extends Lambda implements Function0 {
    public static final SupportedPackagesSupplier INSTANCE = new SupportedPackagesSupplier();

    public SupportedPackagesSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PackageSets.toSet(new String[]{"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"});
    }
}
