package app.statusui;

public final class ViewModelStoreProvider extends bc.k_2 implements ac.a_2 {

    public final androidx.fragment.app.p_2 fragment;

    public ViewModelStoreProvider(androidx.fragment.app.p_2 fragment){super(0);

        this.fragment=fragment;
    }


    @Override
    public final Object a(){
        androidx.fragment.app.v_2 activity=fragment.Q();
        // Nothing is read at construction; fragment.Q() is called each time a() runs.
        Object store = activity.j();
        return store;
    }

}
