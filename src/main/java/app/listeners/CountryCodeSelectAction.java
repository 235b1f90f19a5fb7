/*
 * One-argument Kotlin function that stores the picked CountryCodeModel as DirectMessageActivity's
 * defaultCountry and returns Unit; nothing else is updated here.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.model.CountryCodeModel;

public final class CountryCodeSelectAction extends Lambda<Unit> implements Function1<Object, Unit> {
  public final DirectMessageActivity activity;

  @Override
  public final Unit invoke(Object p1) {
    CountryCodeModel it = (CountryCodeModel) p1;
    // A null argument throws NullPointerException here, before defaultCountry is touched.
    Intrinsics.checkNotNullParameter(it, "it");
    this.activity.defaultCountry = it;
    return Unit.INSTANCE;
  }

  public CountryCodeSelectAction(DirectMessageActivity activity) {
    super(1);
    this.activity = activity;
  }
}
