package de.ralnelin.android.lang;

import java.lang.annotation.Annotation;

/**
 * Util for working with Annotations (runtime ones)
 *
 */
public class AnnotationUtils {

    /**
     * Does the passed object have the given Annotation (Important: the Annotation must be retent@RUNTIME!)
     *
     * @param subject
     * @param anno
     * @return
     */
    public static boolean hasAnnotation(Object subject, Class<? extends Annotation> anno) {
        // A null result means the annotation is absent.
        Annotation a = getAnnotation(subject, anno);
        return a != null;
    }

    /**
     * get a the passed object has the given Annotation (Important: the Annotation must be retent@RUNTIME!)
     *
     * @param subject
     * @param anno
     * @return
     */
    public static <A extends Annotation> Annotation getAnnotation(Object subject, Class<? extends A> anno) {
        // Looks at the runtime class of subject, so it sees only class-level annotations, plus
        // @Inherited ones from superclasses; subject must not be null.
        return subject.getClass().getAnnotation(anno);
    }
}
