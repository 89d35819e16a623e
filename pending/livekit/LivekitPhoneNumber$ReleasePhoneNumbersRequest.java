package livekit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.calls.ReleasePhoneNumbersRequestBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class LivekitPhoneNumber$ReleasePhoneNumbersRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final LivekitPhoneNumber$ReleasePhoneNumbersRequest DEFAULT_INSTANCE;
  public static final int IDS_FIELD_NUMBER = 1;
  public static final int PHONE_NUMBERS_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  private Internal.ProtobufList ids_ = GeneratedMessageLite.emptyProtobufList();
  private Internal.ProtobufList phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    String str = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u021a\u0002\u021a";
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, str, new Object[]{"ids_", "phoneNumbers_"});
      case 3:
        return new LivekitPhoneNumber$ReleasePhoneNumbersRequest();
      case 4:
        return new ReleasePhoneNumbersRequestBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<LivekitPhoneNumber$ReleasePhoneNumbersRequest> parser = PARSER;
        if (parser == null) {
          synchronized (LivekitPhoneNumber$ReleasePhoneNumbersRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    LivekitPhoneNumber$ReleasePhoneNumbersRequest releasePhoneNumbersRequest = new LivekitPhoneNumber$ReleasePhoneNumbersRequest();
    DEFAULT_INSTANCE = releasePhoneNumbersRequest;
    GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$ReleasePhoneNumbersRequest.class, releasePhoneNumbersRequest);
  }

  private LivekitPhoneNumber$ReleasePhoneNumbersRequest() {
  }

  public List<String> getIdsList() {
    return this.ids_;
  }

  public int getIdsCount() {
    return this.ids_.size();
  }

  public String getIds(int index) {
    return (String) this.ids_.get(index);
  }

  public ByteString getIdsBytes(int index) {
    return ByteString.copyFromUtf8((String) this.ids_.get(index));
  }

  private void ensureIdsIsMutable() {
    Internal.ProtobufList<String> tmp = this.ids_;
    if (!tmp.isModifiable()) {
      this.ids_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setIds(int index, String value) {
    Objects.requireNonNull(value);
    ensureIdsIsMutable();
    this.ids_.set(index, value);
  }

  private void addIds(String value) {
    Objects.requireNonNull(value);
    ensureIdsIsMutable();
    this.ids_.add(value);
  }

  private void addAllIds(Iterable<String> values) {
    ensureIdsIsMutable();
    AbstractMessageLite.addAll((Iterable) values, (List) this.ids_);
  }

  private void clearIds() {
    this.ids_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void addIdsBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureIdsIsMutable();
    this.ids_.add(value.toStringUtf8());
  }

  public List<String> getPhoneNumbersList() {
    return this.phoneNumbers_;
  }

  public int getPhoneNumbersCount() {
    return this.phoneNumbers_.size();
  }

  public String getPhoneNumbers(int index) {
    return (String) this.phoneNumbers_.get(index);
  }

  public ByteString getPhoneNumbersBytes(int index) {
    return ByteString.copyFromUtf8((String) this.phoneNumbers_.get(index));
  }

  private void ensurePhoneNumbersIsMutable() {
    Internal.ProtobufList<String> tmp = this.phoneNumbers_;
    if (!tmp.isModifiable()) {
      this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setPhoneNumbers(int index, String value) {
    Objects.requireNonNull(value);
    ensurePhoneNumbersIsMutable();
    this.phoneNumbers_.set(index, value);
  }

  private void addPhoneNumbers(String value) {
    Objects.requireNonNull(value);
    ensurePhoneNumbersIsMutable();
    this.phoneNumbers_.add(value);
  }

  private void addAllPhoneNumbers(Iterable<String> values) {
    ensurePhoneNumbersIsMutable();
    AbstractMessageLite.addAll((Iterable) values, (List) this.phoneNumbers_);
  }

  private void clearPhoneNumbers() {
    this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void addPhoneNumbersBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensurePhoneNumbersIsMutable();
    this.phoneNumbers_.add(value.toStringUtf8());
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ReleasePhoneNumbersRequestBuilder newBuilder() {
    return (ReleasePhoneNumbersRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ReleasePhoneNumbersRequestBuilder newBuilder(LivekitPhoneNumber$ReleasePhoneNumbersRequest prototype) {
    return (ReleasePhoneNumbersRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
