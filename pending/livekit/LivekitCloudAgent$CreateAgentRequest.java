package livekit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.calls.AgentSecretOrBuilder;
import app.calls.CreateAgentRequestBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitCloudAgent$CreateAgentRequest
        extends GeneratedMessageLite<LivekitCloudAgent$CreateAgentRequest, CreateAgentRequestBuilder>
        implements MessageLiteOrBuilder {
    public static final int AGENT_NAME_FIELD_NUMBER = 1;
    public static final int CPU_REQ_FIELD_NUMBER = 5;
    public static final int MAX_REPLICAS_FIELD_NUMBER = 4;
    private static volatile Parser PARSER;
    public static final int REGIONS_FIELD_NUMBER = 6;
    public static final int REPLICAS_FIELD_NUMBER = 3;
    public static final int SECRETS_FIELD_NUMBER = 2;
    private static final LivekitCloudAgent$CreateAgentRequest DEFAULT_INSTANCE;
    private int maxReplicas_;
    private int replicas_;
    private String agentName_ = "";
    private ProtobufList<LivekitCloudAgent$AgentSecret> secrets_ = GeneratedMessageLite.emptyProtobufList();
    private String cpuReq_ = "";
    private ProtobufList<String> regions_ = GeneratedMessageLite.emptyProtobufList();

    static {
        LivekitCloudAgent$CreateAgentRequest defaultInstance;
        defaultInstance = new LivekitCloudAgent$CreateAgentRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LivekitCloudAgent$CreateAgentRequest.class, defaultInstance);
    }

    private LivekitCloudAgent$CreateAgentRequest() {
        super();
    }

    public static void access$1700(LivekitCloudAgent$CreateAgentRequest request, String value) {
        request.setAgentName(value);
    }

    public static void access$1800(LivekitCloudAgent$CreateAgentRequest request) {
        request.clearAgentName();
    }

    public static void access$1900(LivekitCloudAgent$CreateAgentRequest request, ByteString value) {
        request.setAgentNameBytes(value);
    }

    public static void access$2000(LivekitCloudAgent$CreateAgentRequest request, int index,
            LivekitCloudAgent$AgentSecret secret) {
        request.setSecrets(index, secret);
    }

    public static void access$2100(LivekitCloudAgent$CreateAgentRequest request, LivekitCloudAgent$AgentSecret secret) {
        request.addSecrets(secret);
    }

    public static void access$2200(LivekitCloudAgent$CreateAgentRequest request, int index,
            LivekitCloudAgent$AgentSecret secret) {
        request.addSecrets(index, secret);
    }

    public static void access$2300(LivekitCloudAgent$CreateAgentRequest request, Iterable values) {
        request.addAllSecrets(values);
    }

    public static void access$2400(LivekitCloudAgent$CreateAgentRequest request) {
        request.clearSecrets();
    }

    public static void access$2500(LivekitCloudAgent$CreateAgentRequest request, int index) {
        request.removeSecrets(index);
    }

    public static void access$2600(LivekitCloudAgent$CreateAgentRequest request, int value) {
        request.setReplicas(value);
    }

    public static void access$2700(LivekitCloudAgent$CreateAgentRequest request) {
        request.clearReplicas();
    }

    public static void access$2800(LivekitCloudAgent$CreateAgentRequest request, int value) {
        request.setMaxReplicas(value);
    }

    public static void access$2900(LivekitCloudAgent$CreateAgentRequest request) {
        request.clearMaxReplicas();
    }

    public static void access$3000(LivekitCloudAgent$CreateAgentRequest request, String value) {
        request.setCpuReq(value);
    }

    public static void access$3100(LivekitCloudAgent$CreateAgentRequest request) {
        request.clearCpuReq();
    }

    public static void access$3200(LivekitCloudAgent$CreateAgentRequest request, ByteString value) {
        request.setCpuReqBytes(value);
    }

    public static void access$3300(LivekitCloudAgent$CreateAgentRequest request, int index, String value) {
        request.setRegions(index, value);
    }

    public static void access$3400(LivekitCloudAgent$CreateAgentRequest request, String value) {
        request.addRegions(value);
    }

    public static void access$3500(LivekitCloudAgent$CreateAgentRequest request, Iterable values) {
        request.addAllRegions(values);
    }

    public static void access$3600(LivekitCloudAgent$CreateAgentRequest request) {
        request.clearRegions();
    }

    public static void access$3700(LivekitCloudAgent$CreateAgentRequest request, ByteString value) {
        request.addRegionsBytes(value);
    }

    private void addAllRegions(Iterable<String> values) {
        this.ensureRegionsIsMutable();
        AbstractMessageLite.addAll(values, this.regions_);
    }

    private void addAllSecrets(Iterable<? extends LivekitCloudAgent$AgentSecret> values) {
        this.ensureSecretsIsMutable();
        AbstractMessageLite.addAll(values, this.secrets_);
    }

    private void addRegions(String value) {
        java.lang.Class valueClass = value.getClass();
        this.ensureRegionsIsMutable();
        this.regions_.add(value);
    }

    private void addRegionsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ensureRegionsIsMutable();
        this.regions_.add(value.toStringUtf8());
    }

    private void addSecrets(int index, LivekitCloudAgent$AgentSecret secret) {
        java.lang.Class valueClass = secret.getClass();
        this.ensureSecretsIsMutable();
        this.secrets_.add(index, secret);
    }

    private void addSecrets(LivekitCloudAgent$AgentSecret secret) {
        java.lang.Class valueClass = secret.getClass();
        this.ensureSecretsIsMutable();
        this.secrets_.add(secret);
    }

    private void clearAgentName() {
        this.agentName_ = getDefaultInstance().getAgentName();
    }

    private void clearCpuReq() {
        this.cpuReq_ = getDefaultInstance().getCpuReq();
    }

    private void clearMaxReplicas() {
        this.maxReplicas_ = 0;
    }

    private void clearRegions() {
        this.regions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearReplicas() {
        this.replicas_ = 0;
    }

    private void clearSecrets() {
        this.secrets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureRegionsIsMutable() {
        ProtobufList regions = this.regions_;
        if (!regions.isModifiable()) {
            this.regions_ = GeneratedMessageLite.mutableCopy(regions);
        }
    }

    private void ensureSecretsIsMutable() {
        ProtobufList secrets = this.secrets_;
        if (!secrets.isModifiable()) {
            this.secrets_ = GeneratedMessageLite.mutableCopy(secrets);
        }
    }

    public static LivekitCloudAgent$CreateAgentRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CreateAgentRequestBuilder newBuilder() {
        return (CreateAgentRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitCloudAgent$CreateAgentRequest parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeSecrets(int index) {
        this.ensureSecretsIsMutable();
        this.secrets_.remove(index);
    }

    private void setAgentName(String value) {
        java.lang.Class valueClass = value.getClass();
        this.agentName_ = value;
    }

    private void setAgentNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.agentName_ = value.toStringUtf8();
    }

    private void setCpuReq(String value) {
        java.lang.Class valueClass = value.getClass();
        this.cpuReq_ = value;
    }

    private void setCpuReqBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cpuReq_ = value.toStringUtf8();
    }

    private void setMaxReplicas(int value) {
        this.maxReplicas_ = value;
    }

    private void setRegions(int index, String value) {
        java.lang.Class valueClass = value.getClass();
        this.ensureRegionsIsMutable();
        this.regions_.set(index, value);
    }

    private void setReplicas(int value) {
        this.replicas_ = value;
    }

    private void setSecrets(int index, LivekitCloudAgent$AgentSecret secret) {
        java.lang.Class valueClass = secret.getClass();
        this.ensureSecretsIsMutable();
        this.secrets_.set(index, secret);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {"agentName_", "secrets_", LivekitCloudAgent$AgentSecret.class, "replicas_",
                        "maxReplicas_", "cpuReq_", "regions_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0006\0\0\u0001\u0006\u0006\0\u0002\0\u0001\u0208\u0002\u001b\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u021a",
                        objects);
            }
            case 3: {
                return new LivekitCloudAgent$CreateAgentRequest();
            }
            case 4: {
                return new CreateAgentRequestBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitCloudAgent$CreateAgentRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Deprecated
    public String getAgentName() {
        return this.agentName_;
    }

    @Deprecated
    public ByteString getAgentNameBytes() {
        return ByteString.copyFromUtf8(this.agentName_);
    }

    @Deprecated
    public String getCpuReq() {
        return this.cpuReq_;
    }

    @Deprecated
    public ByteString getCpuReqBytes() {
        return ByteString.copyFromUtf8(this.cpuReq_);
    }

    @Deprecated
    public int getMaxReplicas() {
        return this.maxReplicas_;
    }

    public String getRegions(int index) {
        return this.regions_.get(index);
    }

    public ByteString getRegionsBytes(int index) {
        return ByteString.copyFromUtf8(this.regions_.get(index));
    }

    public int getRegionsCount() {
        return this.regions_.size();
    }

    public List<String> getRegionsList() {
        return this.regions_;
    }

    @Deprecated
    public int getReplicas() {
        return this.replicas_;
    }

    public LivekitCloudAgent$AgentSecret getSecrets(int index) {
        return this.secrets_.get(index);
    }

    public int getSecretsCount() {
        return this.secrets_.size();
    }

    public List<LivekitCloudAgent$AgentSecret> getSecretsList() {
        return this.secrets_;
    }

    public AgentSecretOrBuilder getSecretsOrBuilder(int index) {
        return this.secrets_.get(index);
    }

    public List<? extends AgentSecretOrBuilder> getSecretsOrBuilderList() {
        return this.secrets_;
    }

    public static CreateAgentRequestBuilder newBuilder(LivekitCloudAgent$CreateAgentRequest request) {
        return (CreateAgentRequestBuilder) DEFAULT_INSTANCE.createBuilder(request);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseDelimitedFrom(InputStream stream,
            ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(byte[] data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(InputStream stream, ExtensionRegistryLite registry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(CodedInputStream input,
            ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
}
