/*
 * Fills the target object's InjectScheme fields by creating each annotation's scheme class and
 * storing what its onInitializeField returns. An empty tag passes no parameters. Otherwise a
 * ProvideSchemeParams method with the same tag supplies a SchemeParams, or, failing that, the
 * values of SchemeParam fields with that tag are passed in ascending value order. The activity and
 * target are weakly held, and each injected field is recorded so that release(), called after
 * inject(), can run the scheme's onRelease and null the field.
 */
package by.soldeto.schemeinjector;

import android.app.Activity;

import by.soldeto.schemeinjector.annotation.InjectScheme;
import by.soldeto.schemeinjector.annotation.ProvideSchemeParams;
import by.soldeto.schemeinjector.annotation.SchemeParam;
import by.soldeto.schemeinjector.exception.ReturnTypeSchemeParamsNotFoundException;
import by.soldeto.schemeinjector.exception.SchemeParamFieldNotInitializedEception;
import by.soldeto.schemeinjector.exception.SchemeParamsNullPointerException;
import by.soldeto.schemeinjector.holder.SchemeParams;
import by.soldeto.schemeinjector.holder.SchemesHolder;
import by.soldeto.schemeinjector.utils.ReflectionUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemeInjector {

    /**
     * Weak references, so the injector does not keep the activity or target alive; the getters
     * throw once either has been collected.
     */
    private final WeakReference<Activity> activity;
    private final WeakReference<Object> instance;
    private final List<SchemesHolder> schemesHolders = new ArrayList<>();

    private SchemeInjector(Activity activity, Object target) {
        this.activity = new WeakReference<>(activity);
        this.instance = new WeakReference<>(target);

    }

    /**
     * Each call builds a separate injector, and release() undoes only fields injected through that
     * same instance.
     */
    public static SchemeInjector getInstance(Activity activity, Object target) {
        return new SchemeInjector(activity, target);
    }

    /**
     * Returns the first method in list order whose ProvideSchemeParams value equals the tag,
     * skipping null entries. Returns null when none matches, which sends inject() to the
     * SchemeParam fields instead.
     */
    private static Method getSchemeParamsProviderMethodByTag(List<Method> methods, String tag) {
        for (Method method : methods) {
            if (method == null) {
                continue;
            }
            ProvideSchemeParams annotation = method.getAnnotation(ProvideSchemeParams.class);
            if (annotation.value().equals(tag)) {
                return method;
            }
        }

        return null;
    }

    /**
     * Reads the target's values of the fields whose SchemeParam tag equals the tag. Example:
     * fields a (tag "x", value 2), b (tag "x", value 0) and c (tag "y") with tag "x" give {b's
     * value, a's value}.
     */
    private static Object[] getSchemeParamByTag(Object target, List<Field> fields, String tag) {
        List<Object[]> tagged = new ArrayList<>();
        for (Field field : fields) {
            if (field == null) {
                continue;
            }
            SchemeParam annotation = field.getAnnotation(SchemeParam.class);
            if (annotation.tag().equals(tag)) {
                tagged.add(new Object[]{field, annotation});
            }
        }
        // Collections.sort is stable, so fields with equal values keep the order in which they
        // were listed.
        Collections.sort(tagged, (Object[] param1, Object[] param2) -> Integer.compare(((SchemeParam) param1[1]).value(), ((SchemeParam) param2[1]).value()));

        Object[] result = new Object[tagged.size()];
        for (int i = 0; i < tagged.size(); i++) {
            Object[] tag1 = tagged.get(i);
            Field field = (Field) tag1[0];
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            try {
                result[i] = field.get(target);
            } catch (IllegalAccessException e) {
                throw new SchemeParamFieldNotInitializedEception(target, field);
            }
        }

        tagged.clear();

        return result;
    }

    /**
     * For each InjectScheme field, picks the parameter source and stores the scheme's result in
     * the field. Provider methods and SchemeParam fields are looked up only when a tagged field
     * first needs them, then reused for the rest of the loop. If the activity or target has been
     * collected, the stack trace is printed, the remaining fields stay uninjected, and the
     * injector is still returned.
     */
    public SchemeInjector inject() {
        try {
            List<Field> schemeAnnotatedFields = ReflectionUtils.getFieldsAnnotatedWith(getInstance().getClass(), InjectScheme.class, true);
            List<Method> methods = null;
            List<Field> params = null;
            for (Field field : schemeAnnotatedFields) {
                if (field == null) {
                    continue;
                }
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                try {
                    InjectScheme annotation = field.getAnnotation(InjectScheme.class);
                    // Needs a no-argument constructor that Class.newInstance can reach; otherwise
                    // the catch below skips the field.
                    InjectionScheme scheme = (InjectionScheme) annotation.value().newInstance();
                    if (annotation.tag().length() == 0) {
                        ReflectionUtils.initializeField(getInstance(), field, scheme
                                .onInitializeField(getActivity(), field));
                    } else {

                        if (methods == null) {
                            methods = ReflectionUtils.getMethodsAnnotatedWith(getInstance().getClass(), ProvideSchemeParams.class, true);
                        }
                        Method params1Method = getSchemeParamsProviderMethodByTag(methods, annotation.tag());
                        // A matching provider method takes precedence over SchemeParam fields with
                        // the same tag.
                        if (params1Method != null) {
                            if (params1Method.getReturnType() == null || !SchemeParams.class.isAssignableFrom(params1Method.getReturnType())) {
                                throw new ReturnTypeSchemeParamsNotFoundException(params1Method.getName(), params1Method.getReturnType());
                            }
                            SchemeParams paramsProvided = (SchemeParams) ReflectionUtils.invoke(getInstance(), params1Method);
                            if (paramsProvided == null) {
                                throw new SchemeParamsNullPointerException(params1Method.getName());
                            }
                            ReflectionUtils.initializeField(getInstance(), field, scheme
                                    .onInitializeField(getActivity(), field, paramsProvided.getParams()));
                        } else {
                            // With no provider, the parameters are the values of SchemeParam
                            // fields with this tag, or an empty array if there are none.
                            if (params == null) {
                                params = ReflectionUtils.getFieldsAnnotatedWith(getInstance().getClass(), SchemeParam.class, true);
                            }
                            ReflectionUtils.initializeField(getInstance(), field, scheme
                                    .onInitializeField(getActivity(), field, getSchemeParamByTag(getInstance(), params, annotation.tag())));
                        }

                    }
                    // Recorded only after the field is set, so release() touches only fields that
                    // were actually injected.
                    schemesHolders.add(new SchemesHolder(scheme, field));
                } catch (InstantiationException | IllegalAccessException e) {
                    // the scheme could not be instantiated; the field is skipped
                }
            }

            schemeAnnotatedFields.clear();
            if (params != null) {
                params.clear();
            }
            if (methods != null) {
                methods.clear();
            }

        } catch (ActivityLostException e) {
            e.printStackTrace();
        } catch (InstanceLostException e) {
            e.printStackTrace();
        }
        return this;
    }

    public Activity getActivity() throws ActivityLostException {
        if (activity == null || activity.get() == null) {
            throw new ActivityLostException();
        }

        return activity.get();
    }

    public Object getInstance() throws InstanceLostException {
        if (instance == null || instance.get() == null) {
            throw new InstanceLostException();
        }

        return instance.get();
    }

    /**
     * Releases each holder against the target; if the target has been collected, that holder is
     * skipped with a printed stack trace. The list is then cleared, so a second call does nothing.
     */
    public void release() {
        for (SchemesHolder holder : schemesHolders) {
            if (holder != null) {
                try {
                    holder.release(getInstance());
                } catch (InstanceLostException e) {
                    e.printStackTrace();
                }
            }
        }
        schemesHolders.clear();
    }

    /**
     * Both extend Throwable directly, so they are checked and callers of getActivity and
     * getInstance must catch or declare them.
     */
    public static class InstanceLostException extends Throwable {
    }

    public static class ActivityLostException extends Throwable {
    }

}
