package app.statusui;

public final class ViewModelFactoryProvider extends bc.k_2 implements ac.a_2 {

    public final androidx.fragment.app.p_2 fragment;

    public ViewModelFactoryProvider(androidx.fragment.app.p_2 fragment){super(0);
        this.fragment=fragment;
    }

    @Override
    public final Object a(){
        androidx.fragment.app.v_2 activity=fragment.Q();
        // The factory comes from the same object as the store in ViewModelStoreProvider, so both
        // lookups stay consistent.
        Object factory = activity.o();
        return factory;
    }

}
