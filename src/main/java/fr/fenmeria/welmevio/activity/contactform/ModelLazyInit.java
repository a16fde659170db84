package fr.fenmeria.welmevio.activity.contactform;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.p_2;

import contact.ContactEmailBuilder;

import f9.Function0;

import g9.Lambda;
import g9.Reflection;

import za.Qualifier;

/**
 * Supplies the ContactEmailBuilder behind ContactFormActivity.modelLazy, using the owner,
 * qualifier and parameters captured at construction.
 */
public final class ModelLazyInit extends Lambda implements Function0 {
    final p_2 $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public ModelLazyInit(p_2 owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final d0_2 invoke() {
        p_2 owner = this.$owner;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Each invoke performs a fresh lookup; the activity's lazy holder is what keeps it to one
        // per activity.
        return qa.b_2.b(owner, Reflection.a(ContactEmailBuilder.class), qualifier, parameters);
    }
}
