package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.calls.ReleasePhoneNumbersResponseBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$ReleasePhoneNumbersResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final LivekitPhoneNumber$ReleasePhoneNumbersResponse DEFAULT_INSTANCE;
  private static volatile Parser PARSER;

  static {
    LivekitPhoneNumber$ReleasePhoneNumbersResponse releasePhoneNumbersResponse = new LivekitPhoneNumber$ReleasePhoneNumbersResponse();
    DEFAULT_INSTANCE = releasePhoneNumbersResponse;
    GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$ReleasePhoneNumbersResponse.class, releasePhoneNumbersResponse);
  }

  private LivekitPhoneNumber$ReleasePhoneNumbersResponse() {
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LivekitPhoneNumber$ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ReleasePhoneNumbersResponseBuilder newBuilder() {
    return (ReleasePhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ReleasePhoneNumbersResponseBuilder newBuilder(LivekitPhoneNumber$ReleasePhoneNumbersResponse prototype) {
    return (ReleasePhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LivekitPhoneNumber$ReleasePhoneNumbersResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case 3:
        return new LivekitPhoneNumber$ReleasePhoneNumbersResponse();
      case 4:
        return new ReleasePhoneNumbersResponseBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<LivekitPhoneNumber$ReleasePhoneNumbersResponse> parser = PARSER;
        if (parser == null) {
          synchronized (LivekitPhoneNumber$ReleasePhoneNumbersResponse.class) {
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
}
