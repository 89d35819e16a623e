package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import app.calls.PhoneNumberOrBuilder;
import app.calls.SearchPhoneNumbersResponseBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitPhoneNumber$SearchPhoneNumbersResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int ITEMS_FIELD_NUMBER = 1;
  public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;
  private static final LivekitPhoneNumber$SearchPhoneNumbersResponse DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
  private LivekitModels$TokenPagination nextPageToken_;

  static {
    LivekitPhoneNumber$SearchPhoneNumbersResponse response = new LivekitPhoneNumber$SearchPhoneNumbersResponse();
    DEFAULT_INSTANCE = response;
    GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$SearchPhoneNumbersResponse.class, response);
  }

  private LivekitPhoneNumber$SearchPhoneNumbersResponse() {
  }

  public static void access$1400(LivekitPhoneNumber$SearchPhoneNumbersResponse response, int i, LivekitPhoneNumber$PhoneNumber number) {
    response.setItems(i, number);
  }

  public static void access$1500(LivekitPhoneNumber$SearchPhoneNumbersResponse response, LivekitPhoneNumber$PhoneNumber number) {
    response.addItems(number);
  }

  public static void access$1600(LivekitPhoneNumber$SearchPhoneNumbersResponse response, int i, LivekitPhoneNumber$PhoneNumber number) {
    response.addItems(i, number);
  }

  public static void access$1700(LivekitPhoneNumber$SearchPhoneNumbersResponse response, Iterable iterable) {
    response.addAllItems(iterable);
  }

  public static void access$1800(LivekitPhoneNumber$SearchPhoneNumbersResponse response) {
    response.clearItems();
  }

  public static void access$1900(LivekitPhoneNumber$SearchPhoneNumbersResponse response, int i) {
    response.removeItems(i);
  }

  public static void access$2000(LivekitPhoneNumber$SearchPhoneNumbersResponse response, LivekitModels$TokenPagination pagination) {
    response.setNextPageToken(pagination);
  }

  public static void access$2100(LivekitPhoneNumber$SearchPhoneNumbersResponse response, LivekitModels$TokenPagination pagination) {
    response.mergeNextPageToken(pagination);
  }

  public static void access$2200(LivekitPhoneNumber$SearchPhoneNumbersResponse response) {
    response.clearNextPageToken();
  }

  private void addAllItems(Iterable<? extends LivekitPhoneNumber$PhoneNumber> iterable) {
    ensureItemsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(iterable, this.items_);
  }

  private void addItems(LivekitPhoneNumber$PhoneNumber number) {
    number.getClass();
    ensureItemsIsMutable();
    this.items_.add(number);
  }

  private void clearItems() {
    this.items_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void clearNextPageToken() {
    this.nextPageToken_ = null;
  }

  private void ensureItemsIsMutable() {
    Internal.ProtobufList items = this.items_;
    if (!items.isModifiable()) {
      this.items_ = GeneratedMessageLite.mutableCopy(items);
    }
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeNextPageToken(LivekitModels$TokenPagination pagination) {
    pagination.getClass();
    LivekitModels$TokenPagination current = this.nextPageToken_;
    if (current == null || current == LivekitModels$TokenPagination.getDefaultInstance()) {
      this.nextPageToken_ = pagination;
    } else {
      GeneratedMessageLite.Builder builder = LivekitModels$TokenPagination.newBuilder(this.nextPageToken_);
      builder.mergeFrom(pagination);
      this.nextPageToken_ = (LivekitModels$TokenPagination) builder.buildPartial();
    }
  }

  public static SearchPhoneNumbersResponseBuilder newBuilder() {
    return (SearchPhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeItems(int i) {
    ensureItemsIsMutable();
    this.items_.remove(i);
  }

  private void setItems(int i, LivekitPhoneNumber$PhoneNumber number) {
    number.getClass();
    ensureItemsIsMutable();
    this.items_.set(i, number);
  }

  private void setNextPageToken(LivekitModels$TokenPagination pagination) {
    pagination.getClass();
    this.nextPageToken_ = pagination;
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
        Object[] fields = {"items_", LivekitPhoneNumber$PhoneNumber.class, "nextPageToken_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\t", fields);
      }
      case 3:
        return new LivekitPhoneNumber$SearchPhoneNumbersResponse();
      case 4:
        return new SearchPhoneNumbersResponseBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          Parser created;
          synchronized (LivekitPhoneNumber$SearchPhoneNumbersResponse.class) {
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

  public LivekitPhoneNumber$PhoneNumber getItems(int i) {
    return (LivekitPhoneNumber$PhoneNumber) this.items_.get(i);
  }

  public int getItemsCount() {
    return this.items_.size();
  }

  public List<LivekitPhoneNumber$PhoneNumber> getItemsList() {
    return this.items_;
  }

  public PhoneNumberOrBuilder getItemsOrBuilder(int i) {
    return (PhoneNumberOrBuilder) this.items_.get(i);
  }

  public List<? extends PhoneNumberOrBuilder> getItemsOrBuilderList() {
    return this.items_;
  }

  public LivekitModels$TokenPagination getNextPageToken() {
    LivekitModels$TokenPagination pagination = this.nextPageToken_;
    return pagination == null ? LivekitModels$TokenPagination.getDefaultInstance() : pagination;
  }

  public boolean hasNextPageToken() {
    return this.nextPageToken_ != null;
  }

  public static SearchPhoneNumbersResponseBuilder newBuilder(LivekitPhoneNumber$SearchPhoneNumbersResponse response) {
    return (SearchPhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  private void addItems(int i, LivekitPhoneNumber$PhoneNumber number) {
    number.getClass();
    ensureItemsIsMutable();
    this.items_.add(i, number);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
