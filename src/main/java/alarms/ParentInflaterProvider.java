package alarms;

import jvm.Intrinsics;
import jvm.Lambda;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import functions.AdListener2;

public final class ParentInflaterProvider extends Lambda<LayoutInflater> implements AdListener2<ViewGroup, LayoutInflater> {
    public static final ParentInflaterProvider INSTANCE = new ParentInflaterProvider();

    public ParentInflaterProvider() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
