/*
 * Brand directory response: brandList groups Brand entries (name, code, url) under a prefix
 * string; all fields are public and unchecked.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class BrandListResponse extends BaseStatus {
	public ArrayList<BrandList> brandList;

	public ArrayList<BrandList> getBrandList() {
		return brandList;
	}

	public static class BrandList {
		public String prefix;
		public ArrayList<Brand> brands;
	}

	public static class Brand {
		public String name;
		public String code;
		public String url;
	}
}
