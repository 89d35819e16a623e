package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import app.calls.SearchPhoneNumbersRequestBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$SearchPhoneNumbersRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int AREA_CODE_FIELD_NUMBER = 2;
  public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
  private static final LivekitPhoneNumber$SearchPhoneNumbersRequest DEFAULT_INSTANCE;
  public static final int LIMIT_FIELD_NUMBER = 3;
  public static final int PAGE_TOKEN_FIELD_NUMBER = 4;
  private static volatile Parser PARSER;
  private String areaCode_;
  private String countryCode_;
  private int limit_;
  private LivekitModels$TokenPagination pageToken_;

  static {
    DEFAULT_INSTANCE = new LivekitPhoneNumber$SearchPhoneNumbersRequest();
    GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$SearchPhoneNumbersRequest.class, DEFAULT_INSTANCE);
  }

  private LivekitPhoneNumber$SearchPhoneNumbersRequest() {
    this.countryCode_ = "";
    this.areaCode_ = "";
  }

  public static void access$100(LivekitPhoneNumber$SearchPhoneNumbersRequest request, String value) {
    request.setCountryCode(value);
  }

  public static void access$1000(LivekitPhoneNumber$SearchPhoneNumbersRequest request, LivekitModels$TokenPagination pagination) {
    request.mergePageToken(pagination);
  }

  public static void access$1100(LivekitPhoneNumber$SearchPhoneNumbersRequest request) {
    request.clearPageToken();
  }

  public static void access$200(LivekitPhoneNumber$SearchPhoneNumbersRequest request) {
    request.clearCountryCode();
  }

  public static void access$300(LivekitPhoneNumber$SearchPhoneNumbersRequest request, ByteString bytes) {
    request.setCountryCodeBytes(bytes);
  }

  public static void access$400(LivekitPhoneNumber$SearchPhoneNumbersRequest request, String value) {
    request.setAreaCode(value);
  }

  public static void access$500(LivekitPhoneNumber$SearchPhoneNumbersRequest request) {
    request.clearAreaCode();
  }

  public static void access$600(LivekitPhoneNumber$SearchPhoneNumbersRequest request, ByteString bytes) {
    request.setAreaCodeBytes(bytes);
  }

  public static void access$700(LivekitPhoneNumber$SearchPhoneNumbersRequest request, int value) {
    request.setLimit(value);
  }

  public static void access$800(LivekitPhoneNumber$SearchPhoneNumbersRequest request) {
    request.clearLimit();
  }

  public static void access$900(LivekitPhoneNumber$SearchPhoneNumbersRequest request, LivekitModels$TokenPagination pagination) {
    request.setPageToken(pagination);
  }

  private void clearAreaCode() {
    this.areaCode_ = getDefaultInstance().getAreaCode();
  }

  private void clearCountryCode() {
    this.countryCode_ = getDefaultInstance().getCountryCode();
  }

  private void clearLimit() {
    this.limit_ = 0;
  }

  private void clearPageToken() {
    this.pageToken_ = null;
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergePageToken(LivekitModels$TokenPagination pagination) {
    pagination.getClass();
    LivekitModels$TokenPagination current = this.pageToken_;
    if (current == null || current == LivekitModels$TokenPagination.getDefaultInstance()) {
      this.pageToken_ = pagination;
    } else {
      GeneratedMessageLite.Builder builder = LivekitModels$TokenPagination.newBuilder(this.pageToken_);
      builder.mergeFrom(pagination);
      this.pageToken_ = (LivekitModels$TokenPagination) builder.buildPartial();
    }
  }

  public static SearchPhoneNumbersRequestBuilder newBuilder() {
    return (SearchPhoneNumbersRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setAreaCode(String value) {
    value.getClass();
    this.areaCode_ = value;
  }

  private void setAreaCodeBytes(ByteString bytes) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.areaCode_ = bytes.toStringUtf8();
  }

  private void setCountryCode(String value) {
    value.getClass();
    this.countryCode_ = value;
  }

  private void setCountryCodeBytes(ByteString bytes) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.countryCode_ = bytes.toStringUtf8();
  }

  private void setLimit(int i) {
    this.limit_ = i;
  }

  private void setPageToken(LivekitModels$TokenPagination pagination) {
    pagination.getClass();
    this.pageToken_ = pagination;
  }

  // Protobuf-lite runtime hook; the cases follow the order of MethodToInvoke.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] fields = {"countryCode_", "areaCode_", "limit_", "pageToken_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\t", fields);
      }
      case 3:
        return new LivekitPhoneNumber$SearchPhoneNumbersRequest();
      case 4:
        return new SearchPhoneNumbersRequestBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          Parser created;
          synchronized (LivekitPhoneNumber$SearchPhoneNumbersRequest.class) {
            created = PARSER;
            if (created == null) {
              created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = created;
            }
          }
          return created;
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public String getAreaCode() {
    return this.areaCode_;
  }

  public ByteString getAreaCodeBytes() {
    return ByteString.copyFromUtf8(this.areaCode_);
  }

  public String getCountryCode() {
    return this.countryCode_;
  }

  public ByteString getCountryCodeBytes() {
    return ByteString.copyFromUtf8(this.countryCode_);
  }

  public int getLimit() {
    return this.limit_;
  }

  public LivekitModels$TokenPagination getPageToken() {
    LivekitModels$TokenPagination pagination = this.pageToken_;
    return pagination == null ? LivekitModels$TokenPagination.getDefaultInstance() : pagination;
  }

  public boolean hasPageToken() {
    return this.pageToken_ != null;
  }

  public static SearchPhoneNumbersRequestBuilder newBuilder(LivekitPhoneNumber$SearchPhoneNumbersRequest request) {
    return (SearchPhoneNumbersRequestBuilder) DEFAULT_INSTANCE.createBuilder(request);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
