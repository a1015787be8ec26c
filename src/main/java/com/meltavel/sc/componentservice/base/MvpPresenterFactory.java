package com.meltavel.sc.componentservice.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and the model that a screen names as the type arguments of its MVP base
 * class (&lt;P, M&gt;), and attaches the screen as the view.
 */
final class MvpPresenterFactory {

    private MvpPresenterFactory() {
    }

    /** Returns the attached presenter, or null when the screen extends its base class raw. */
    @SuppressWarnings("unchecked")
    static <P extends MvpBasePresenter> P create(Object screen, Class<?> base) {
        Class<?> c = screen.getClass();
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        try {
            P presenter = (P) ((Class<?>) args[0]).newInstance();
            MvpBaseModel model = (MvpBaseModel) ((Class<?>) args[1]).newInstance();
            if (screen instanceof MvpBaseView) {
                presenter.setVM((MvpBaseView) screen, model);
            }
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create the presenter of " + screen.getClass().getName(), e);
        }
    }
}
