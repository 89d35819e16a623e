package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import proto.SettingsParamBuilder;
import proto.SettingsParamOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitCloudAgent$SettingsParam extends GeneratedMessageLite<LivekitCloudAgent$SettingsParam, SettingsParamBuilder> implements SettingsParamOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final LivekitCloudAgent$SettingsParam DEFAULT_INSTANCE = new LivekitCloudAgent$SettingsParam();
    private static volatile Parser<LivekitCloudAgent$SettingsParam> PARSER = null;
    private String name_ = "";
    private String value_ = "";

    private LivekitCloudAgent$SettingsParam() {
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.toStringUtf8();
    }

    public String getValue() {
        return this.value_;
    }

    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(this.value_);
    }

    private void setValue(String str) {
        str.getClass();
        this.value_ = str;
    }

    private void clearValue() {
        this.value_ = getDefaultInstance().getValue();
    }

    private void setValueBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.value_ = bytes.toStringUtf8();
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitCloudAgent$SettingsParam parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitCloudAgent$SettingsParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LivekitCloudAgent$SettingsParam parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$SettingsParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static SettingsParamBuilder newBuilder() {
        return (SettingsParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsParamBuilder newBuilder(LivekitCloudAgent$SettingsParam prototype) {
        return (SettingsParamBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"name_", "value_"});
            case 3:
                return new LivekitCloudAgent$SettingsParam();
            case 4:
                return new SettingsParamBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<LivekitCloudAgent$SettingsParam> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitCloudAgent$SettingsParam.class) {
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
        GeneratedMessageLite.registerDefaultInstance(LivekitCloudAgent$SettingsParam.class, DEFAULT_INSTANCE);
    }

    public static LivekitCloudAgent$SettingsParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LivekitCloudAgent$SettingsParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
