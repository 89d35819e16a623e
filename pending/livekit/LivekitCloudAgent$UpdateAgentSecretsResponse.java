package livekit;

import calls.UpdateAgentSecretsResponseBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitCloudAgent$UpdateAgentSecretsResponse extends GeneratedMessageLite<LivekitCloudAgent$UpdateAgentSecretsResponse, UpdateAgentSecretsResponseBuilder> implements MessageLiteOrBuilder {
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<LivekitCloudAgent$UpdateAgentSecretsResponse> PARSER = null;
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private static final LivekitCloudAgent$UpdateAgentSecretsResponse DEFAULT_INSTANCE = new LivekitCloudAgent$UpdateAgentSecretsResponse();
    private String message_ = "";
    private boolean success_;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitCloudAgent$UpdateAgentSecretsResponse.class, DEFAULT_INSTANCE);
    }

    public void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    public void clearSuccess() {
        this.success_ = false;
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UpdateAgentSecretsResponseBuilder newBuilder() {
        return (UpdateAgentSecretsResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseDelimitedFrom(InputStream output) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, output);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<LivekitCloudAgent$UpdateAgentSecretsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }

    public void setMessageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.message_ = value.toStringUtf8();
    }

    public void setSuccess(boolean value) {
        this.success_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitCloudAgent$UpdateAgentSecretsResponse();
            case NEW_BUILDER:
                return new UpdateAgentSecretsResponseBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"success_", "message_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002Ȉ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitCloudAgent$UpdateAgentSecretsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitCloudAgent$UpdateAgentSecretsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getMessage() {
        return this.message_;
    }

    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(this.message_);
    }

    public boolean getSuccess() {
        return this.success_;
    }

    private LivekitCloudAgent$UpdateAgentSecretsResponse() {
    }

    public static UpdateAgentSecretsResponseBuilder newBuilder(LivekitCloudAgent$UpdateAgentSecretsResponse prototype) {
        return (UpdateAgentSecretsResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseDelimitedFrom(InputStream output, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, output, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(InputStream output) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, output);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(InputStream output, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, output, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$UpdateAgentSecretsResponse parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentSecretsResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
