/*
 * Builds Gson builders with an exclusion strategy that decides, field by field and class by class,
 * what Gson leaves out based on annotations. One method drops anything carrying any of the given
 * annotations, including classes annotated with them. The other keeps only fields carrying at
 * least one of them. Both register their strategy through setExclusionStrategies on the builder
 * passed in and return that same builder, so calls can be chained.
 */
package com.galtenex.core.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;

/**
 * {@link GsonBuilder} 工厂
 */
public class GsonBuilderFactory {

    /**
     * 创建 一个忽略有指定注解的属性 的 {@link GsonBuilder}<br>
     * 类上有指定注解也会忽略
     * @param annotation
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <A extends Annotation> GsonBuilder createGsonBuilderNeglectAnnotationProperty(
            Class<A> annotation) {
        // Hands the single annotation to the varargs overload. The generic array that builds is
        // why the unchecked warning is suppressed.
        return gsonBuilderAddNeglectAnnotationProperty(new GsonBuilder(), annotation);
    }

    /**
     * 给指定的{@link GsonBuilder}添加一个忽略有指定注解的属性<br>
     * 类上有指定注解也会忽略
     * @param gsonBuilder
     * @param annotations
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <A extends Annotation> GsonBuilder gsonBuilderAddNeglectAnnotationProperty(
            GsonBuilder gsonBuilder, Class<A>... annotations) {
        ExclusionStrategy exclusionStrategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // A field is skipped as soon as any one listed annotation is present; with an
                // empty array no field is skipped.
                for (Class<A> annotation : annotations) {
                    if (null != f.getAnnotation(annotation)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // The same test is applied to the class itself, which is how a class-level
                // annotation excludes the whole type.
                for (Class<A> annotation : annotations) {
                    if (null != clazz.getAnnotation(annotation)) {
                        return true;
                    }
                }
                return false;
            }
        };
        return gsonBuilder.setExclusionStrategies(exclusionStrategy);
    }

    /**
     * 给指定的{@link GsonBuilder}添加一个只包含有指定注解的属性
     * @param gsonBuilder
     * @param annotations
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <A extends Annotation> GsonBuilder gsonBuilderOnlyAnnotationProperty(
            GsonBuilder gsonBuilder, Class<A>... annotations) {
        ExclusionStrategy exclusionStrategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // This is the inverse rule: a field is kept only if it carries at least one listed
                // annotation, so an empty array skips every field.
                for (Class<A> annotation : annotations) {
                    if (null != f.getAnnotation(annotation)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // Classes are never excluded here, so filtering depends only on field annotations.
                return false;
            }
        };
        return gsonBuilder.setExclusionStrategies(exclusionStrategy);
    }

}
