/*
 * Holds a server response as a status code, a list of request entries and four optional strings:
 * description, location, post data and a follow-up request. The constructor rejects a null status
 * code or list, so later methods use those two without null checks while treating the strings as
 * nullable. Equality compares against any ServerResponse through its getters, and hashCode mixes
 * the same six fields, so equal values hash alike. toString joins a label and value for each
 * field.
 */
package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class UafResponse extends ServerResponse {
  /**
   * Never null after construction, so equals and hashCode call its methods directly.
   */
  private final UafStatusCode statusCode;

  /**
   * Never null after construction; may be empty.
   */
  private final List<Element> requests;

  /**
   * This and the three string fields below may be null; equals, hashCode and toString each handle
   * that case.
   */
  private final String description;

  private final String location;

  private final String postData;

  private final String newRequest;

  UafResponse(
      UafStatusCode statusCode,
      List<Element> requests,
      String description,
      String location,
      String postData,
      String newRequest) {
    // A null status code fails fast with NullPointerException before any field is set.
    if (statusCode == null) {
      throw new NullPointerException(TextDecoder.decode("", (short) (MaskKey.value() ^ 0x191a)));
    }
    this.statusCode = statusCode;
    // A null list also throws NullPointerException; its message is built below before throwing.
    if (requests == null) {
      // the message is decoded from its stored code points
      short base = (short) (ShiftKey.value() ^ 0x47eb);
      short step = (short) (ShiftKey.value() ^ 0x498c);
      // Holds up to 21 code points; a longer input would overflow the array with
      // ArrayIndexOutOfBoundsException.
      int[] codePoints = new int[21];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        // Each code point is shifted down by an amount that depends on its position, so the first
        // subtracts base and the third subtracts 2*step ^ base.
        codePoints[count] = mapper.toCodePoint(mapper.toValue(codePoint) - (count * step ^ base));
        count++;
      }
      throw new NullPointerException(new String(codePoints, 0, count));
    }
    this.requests = requests;
    this.description = description;
    this.location = location;
    this.postData = postData;
    this.newRequest = newRequest;
  }

  @Override
  public UafStatusCode getStatusCode() {
    return statusCode;
  }

  @Override
  @SerializedName("newUafRequest")
  public String getNewUafRequest() {
    return newRequest;
  }

  @Override
  @SerializedName("description")
  public String getDescription() {
    return description;
  }

  @Override
  @SerializedName("location")
  public String getLocation() {
    return location;
  }

  @Override
  public List<Element> getEntries() {
    return requests;
  }

  @Override
  @SerializedName("postData")
  public String getPostData() {
    return postData;
  }

  @Override
  public boolean equals(final Object o) {
    boolean result = false;
    // The identity case short-circuits to true; a null or a non-ServerResponse fails instanceof
    // and leaves the result false.
    if (o != this) {
      if (o instanceof ServerResponse) {
        final ServerResponse that = (ServerResponse) o;
        result =
            this.statusCode.equals(that.getStatusCode())
                && this.requests.equals(that.getEntries())
                && (this.description == null
                    ? that.getDescription() == null
                    : this.description.equals(that.getDescription()))
                && (this.location == null
                    ? that.getLocation() == null
                    : this.location.equals(that.getLocation()))
                && (this.postData == null
                    ? that.getPostData() == null
                    : this.postData.equals(that.getPostData()))
                && (this.newRequest == null
                    ? that.getNewUafRequest() == null
                    : this.newRequest.equals(that.getNewUafRequest()));
      }
    } else {
      result = true;
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003, then XOR-ing its hash; the first step
    // gives 1000003 ^ statusCode.hashCode(). Int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.statusCode.hashCode();
    h *= 1000003;
    h ^= this.requests.hashCode();
    h *= 1000003;
    // A null string adds 0, matching the null handling in equals.
    h ^= (this.description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (this.location == null) ? 0 : this.location.hashCode();
    h *= 1000003;
    h ^= (this.postData == null) ? 0 : this.postData.hashCode();
    h *= 1000003;
    h ^= (this.newRequest == null) ? 0 : this.newRequest.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The output alternates a label and a field value; a null field is appended as the text null.
    StringBuilder builder =
        new StringBuilder()
            .append(StringDecoder.decode("", (short) (BaseKey.value() ^ 0x2fa0)))
            .append(statusCode);

    // the remaining labels are decoded from their stored code points
    short statusKey = (short) (OffsetKey.value() ^ 0x8dc);
    int[] statusLabel = new int[19];
    CodePointReader statusReader = new CodePointReader("");
    int statusCount = 0;
    while (statusReader.hasNext()) {
      int codePoint = statusReader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      // This label's offset is three times the key plus the position, so the position-2 code point
      // is raised by 3*key + 2.
      statusLabel[statusCount] =
          mapper.toCodePoint(
              statusKey + statusKey + statusKey + statusCount + mapper.toValue(codePoint));
      statusCount++;
    }
    builder.append(new String(statusLabel, 0, statusCount)).append(requests);

    short requestsKey = (short) (MaskKey.value() ^ 0x5e48);
    int[] requestsLabel = new int[22];
    CodePointReader requestsReader = new CodePointReader("");
    int requestsCount = 0;
    while (requestsReader.hasNext()) {
      int codePoint = requestsReader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      requestsLabel[requestsCount] =
          mapper.toCodePoint(mapper.toValue(codePoint) - (requestsKey + requestsCount));
      requestsCount++;
    }
    builder.append(new String(requestsLabel, 0, requestsCount)).append(description);

    short descriptionKey = (short) (SaltKey.value() ^ 0xffffac07);
    int[] descriptionLabel = new int[19];
    CodePointReader descriptionReader = new CodePointReader("");
    int descriptionCount = 0;
    while (descriptionReader.hasNext()) {
      int codePoint = descriptionReader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      descriptionLabel[descriptionCount] =
          mapper.toCodePoint(descriptionKey + descriptionCount + mapper.toValue(codePoint));
      descriptionCount++;
    }
    builder
        .append(new String(descriptionLabel, 0, descriptionCount))
        .append(location)
        .append(
            DualKeyDecoder.decode(
                "", (short) (ShiftKey.value() ^ 0x2b2a), (short) (ShiftKey.value() ^ 0x6b8a)))
        .append(postData);

    short postDataKey = (short) (MaskKey.value() ^ 0x3eb);
    int[] postDataLabel = new int[24];
    CodePointReader postDataReader = new CodePointReader("");
    int postDataCount = 0;
    while (postDataReader.hasNext()) {
      int codePoint = postDataReader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      postDataLabel[postDataCount] =
          mapper.toCodePoint(postDataKey + postDataKey + postDataCount + mapper.toValue(codePoint));
      postDataCount++;
    }
    return builder
        .append(new String(postDataLabel, 0, postDataCount))
        .append(newRequest)
        .append(MessageDecoder.decode("", (short) (SaltKey.value() ^ 0xffff88ef)))
        .toString();
  }
}
