/*
 * Acts as a ViewModelProvider factory whose result is whatever scope.a returns for the
 * definition's type, predicate and qualifier. The requested class and any creation extras play no
 * part in choosing it.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import bc.j_2;

import definition.ViewModelDefinition;

public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    public final rd.b_2 scope;
    public final ViewModelDefinition<T> definition;

    public ScopedViewModelFactory(rd.b_2 scope, ViewModelDefinition<T> definition) {
        j_2.e(scope, "scope");
        this.scope = scope;
        this.definition = definition;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The result is cast to the caller's type parameter without checking it against cls.
        return (T) this.scope.a(this.definition.type, this.definition.predicate, this.definition.qualifier);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        // Extras are dropped, so both create overloads return the same kind of object.
        return create(cls);
    }
}
