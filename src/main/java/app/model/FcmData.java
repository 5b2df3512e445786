/*
 * Mutable record of five text fields (image URL, link, title, content and category), each starting
 * as an empty string rather than null, with plain getters and setters and a toString that prints
 * all five in that order.
 */
package app.model;

public final class FcmData {
	/**
	 * Reading a field before any setter runs gives an empty string, but the setters store whatever
	 * they receive, null included.
	 */
	private String imgUrl = "";

	private String link = "";

	private String title = "";

	private String content = "";

	private String category = "";

	public final String getCategory() {
		return category;
	}

	public final String getContent() {
		return content;
	}

	public final String getImgUrl() {
		return imgUrl;
	}

	public final String getLink() {
		return link;
	}

	public final String getTitle() {
		return title;
	}


	public final void setCategory(String category) {
		this.category = category;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The printed label is FCMData, not the class name, so search logs for that text.
		builder.append("FCMData(imgUrl='");
		builder.append(imgUrl);
		builder.append("', link='");
		builder.append(link);
		builder.append("', title='");
		builder.append(title);
		builder.append("', content='");
		builder.append(content);
		builder.append("', category='");
		builder.append(category);
		builder.append("')");
		return builder.toString();
	}


}
