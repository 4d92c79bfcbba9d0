/*
 * Checks the two GsonBuilderFactory exclusions against one bean. The bean has a field annotated
 * with Marked, a field whose class is annotated with Marked, and a plain field. Each test
 * serializes a default Bean and then parses JSON holding different values, so a field keeps its
 * initializer value exactly when the exclusion skipped it on reading.
 */
package com.galtenex.core.gson;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.junit.Test;

public class GsonBuilderFactoryTest {

	/**
	 * Runtime retention is needed for the annotation to be visible through reflection.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@interface Marked {
	}

	@Marked
	static class MarkedClass {
		String value = "class";
	}

	static class Bean {
		@Marked
		String marked = "field";
		MarkedClass ofMarkedClass = new MarkedClass();
		String plain = "plain";
	}

	private static final String JSON = "{\"marked\":\"m\",\"ofMarkedClass\":{\"value\":\"v\"},\"plain\":\"p\"}";

	@Test
	public void neglectLeavesMarkedFieldsAndClassesOutBothWays() {
		Gson gson = GsonBuilderFactory.createGsonBuilderNeglectAnnotationProperty(Marked.class).create();
		assertEquals("{\"plain\":\"plain\"}", gson.toJson(new Bean()));
		Bean bean = gson.fromJson(JSON, Bean.class);
		assertEquals("field", bean.marked);
		assertEquals("class", bean.ofMarkedClass.value);
		assertEquals("p", bean.plain);
	}

	@Test
	public void onlyKeepsMarkedFieldsBothWays() {
		Gson gson = GsonBuilderFactory.gsonBuilderOnlyAnnotationProperty(new GsonBuilder(), Marked.class).create();
		assertEquals("{\"marked\":\"field\"}", gson.toJson(new Bean()));
		Bean bean = gson.fromJson(JSON, Bean.class);
		assertEquals("m", bean.marked);
		// Only the field's own annotation counts in this mode: ofMarkedClass is skipped even
		// though its class is marked.
		assertEquals("class", bean.ofMarkedClass.value);
		assertEquals("plain", bean.plain);
	}

}
