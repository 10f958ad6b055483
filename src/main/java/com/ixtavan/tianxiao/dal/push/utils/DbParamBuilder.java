/*
 * Collects named parameters into a HashMap through a fluent chain that starts with getInstance and
 * ends with build.
 */
package com.ixtavan.tianxiao.dal.push.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DbParamBuilder {

	private Map<String, Object> paramMap = null;

	private DbParamBuilder(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * Null, empty or whitespace-only keys are skipped, but null values are stored. build returns
	 * this same map, so later add calls still change a map that was already built.
	 */
	public DbParamBuilder add(String key, Object param) {
		if (StringUtils.isNotBlank(key)) {
			paramMap.put(key, param);
		}
		return this;
	}

	public static DbParamBuilder getInstance() {
		return new DbParamBuilder(new HashMap<>());
	}

	public Map<String, Object> build() {
		return paramMap;
	}

}
