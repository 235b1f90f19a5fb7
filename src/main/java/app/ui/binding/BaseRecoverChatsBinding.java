/*
 * Holds typed references to the recover-chats screen: a list inside a pull-to-refresh wrapper, a
 * loading overlay, notification and autostart prompts with their buttons, a how-to panel, a
 * restart-service panel and a floating font-style button. A concrete subclass resolves the views
 * and passes them to the constructor, which stores each one in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class BaseRecoverChatsBinding extends ViewDataBinding {

    public static final int NONE;

    public final ConstraintLayout allowAutostartLayout;

    public final ConstraintLayout allowNotificationLayout;

    public final ConstraintLayout howToLayout;

    public final ConstraintLayout loadingLayout;

    public final Button permissionBtn;

    public final Button permissionBtnAutoStart;

    public final LottieAnimationView progressBar;

    public final RecyclerView recView;

    public final ConstraintLayout restartServiceLayout;

    public final SwipeRefreshLayout swipeRefreshChat;

    public final ExtendedFloatingActionButton btnFontStyle;

    static {
        NONE = 0;
    }

    /**
     * Arguments are matched to fields only by position. Five parameters share the ConstraintLayout
     * type, so a swapped argument still compiles and binds the wrong panel.
     */
    public BaseRecoverChatsBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, Button button, Button button2, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, ConstraintLayout constraintLayout5, SwipeRefreshLayout swipeRefreshLayout, ExtendedFloatingActionButton extendedFloatingActionButton) {
        // Passing 0 local fields means no observable variables are tracked for this binding.
        super(obj, view, 0);
        this.allowAutostartLayout = constraintLayout;
        this.allowNotificationLayout = constraintLayout2;
        this.howToLayout = constraintLayout3;
        this.loadingLayout = constraintLayout4;
        this.permissionBtn = button;
        this.permissionBtnAutoStart = button2;
        this.progressBar = lottieAnimationView;
        this.recView = recyclerView;
        this.restartServiceLayout = constraintLayout5;
        this.swipeRefreshChat = swipeRefreshLayout;
        this.btnFontStyle = extendedFloatingActionButton;
    }
}
